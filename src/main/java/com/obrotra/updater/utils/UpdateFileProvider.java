package com.obrotra.updater.utils;

import androidx.core.content.FileProvider;

/**
 * <b>
 * Description:自更新 FileProvider
 * </b>
 */

public class UpdateFileProvider extends FileProvider {
}
