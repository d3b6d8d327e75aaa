/*
 * Maps the string codes of game menu actions to enum constants and back.
 */
package com.kx.mallwin.game.data.game;

public enum GameMenu {
    GAME_SYSTEM_SETTING("game_system_setting"),
    GAME_RECORD("game_record"),
    GAME_BAG("game_bag"),
    GAME_STAND_UP("game_standup"),
    GAME_LIST_OPEN("game_list_open"),
    GAME_FISH_TABLE("game_fish_table"),
    GAME_FISH_ROOM("game_fish_room");

    final String value;

    GameMenu(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search by exact, case-sensitive match on the code, where an unknown or null value
     * returns null. For example, get("game_bag") gives GAME_BAG and get("GAME_BAG") gives null.
     */
    public static GameMenu get(String value) {
        GameMenu menu = null;
        for (GameMenu gameMenu : GameMenu.values()) {
            if (gameMenu.value.equals(value)) {
                menu = gameMenu;
                break;
            }
        }
        return menu;
    }
}
