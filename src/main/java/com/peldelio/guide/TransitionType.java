/*
 * Transitions a page can ask for; setupLayout acts only on NONE.
 */
package com.peldelio.guide;

public enum TransitionType {
    NONE
}
