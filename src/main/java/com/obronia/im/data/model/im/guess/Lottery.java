package com.obronia.im.data.model.im.guess;

/**
 * Reward part of a GuessProportion push; the push carries it under "lottery" and nothing reads
 * its contents.
 */
public class Lottery {
}
