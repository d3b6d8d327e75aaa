package com.obronia.repository.data.model.response.repository.mallwin.live;

/**
 * Response of internalmatch/match/matchDetails. No field of it is read in the app.
 */
public class MatchDetailsModel {
}
