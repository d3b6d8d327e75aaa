package com.obronia.repository.data.model.response.repository.community.ad;

/**
 * One community ad (CommunityAdModel.items). No field of it is read in the app.
 */
public class CommunityAdItemModel {
}
