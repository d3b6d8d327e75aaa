/*
 * Two theme constants keyed by the strings light and dark.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

/**
 * 固定是 light 和 dark ，其他的显示默认样式即可
 * <p>
 * 超休主题
 */
public enum ShowTagTheme {
  //明亮
  LIGHT("light"),
  //黑暗
  DARK("dark");

  private final String value;

  ShowTagTheme(String value) {
    this.value = value;
  }

  public String value() {
    return this.value;
  }

  /**
   * Checks every constant without stopping early. A null or unmatched value, such as "Dark",
   * returns LIGHT.
   */
  public ShowTagTheme get(String value) {
    ShowTagTheme returnTheme = LIGHT;
    for (ShowTagTheme theme : ShowTagTheme.values()) {
      if (theme.value.equals(value)) {
        returnTheme = theme;
      }
    }
    return returnTheme;
  }
}
