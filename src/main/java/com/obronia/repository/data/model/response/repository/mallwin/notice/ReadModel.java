/*
 * Declares an empty class with no fields or methods.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

public class ReadModel {
}
