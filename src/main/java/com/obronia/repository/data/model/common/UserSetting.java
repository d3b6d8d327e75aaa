package com.obronia.repository.data.model.common;

/**
 * The user's settings, saved as JSON by Setting.saveUserSetting. No field of it is read in the app.
 */
public class UserSetting {
}
