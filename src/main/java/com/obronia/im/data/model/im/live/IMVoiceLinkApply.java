/*
 * Declares no fields, so it carries nothing beyond its type.
 */
package com.obronia.im.data.model.im.live;

public class IMVoiceLinkApply {

}
