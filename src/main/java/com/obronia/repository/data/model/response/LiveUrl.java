/*
 * A plain string-to-string HashMap subtype that adds no members.
 */
package com.obronia.repository.data.model.response;

import java.util.HashMap;

public class LiveUrl extends HashMap<String, String> {
}
