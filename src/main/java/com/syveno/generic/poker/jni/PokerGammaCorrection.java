/*
 * Gamma correction types; callers pass a constant's ordinal natively, so order matters.
 */
package com.syveno.generic.poker.jni;

/**
 * The gamma corrections types.
 */
public enum PokerGammaCorrection
{

    GAMMA_DEFAULT,
    GAMMA_LIGHTEN,
    GAMMA_NEUTRAL,
    GAMMA_TCS400,
    GAMMA_HP105x,
    GAMMA_TCS500,
    GAMMA_TDS700_LINE,
    GAMMA_TDS700_STD;

}
