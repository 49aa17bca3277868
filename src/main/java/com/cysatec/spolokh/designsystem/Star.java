/*
 * Immutable record of one star, visible only inside this package: position, radius, brightness,
 * phase and an integer speed, all set by the constructor and only read back through getters.
 */
package com.cysatec.spolokh.designsystem;

final class Star {
    private final float brightness;
    private final float phase;
    private final float radiusDp;
    private final int speed;
    private final float x;
    private final float y;

    /**
     * Stores the arguments as given with no range checks, so negative or NaN values pass through
     * unchanged.
     */
    public Star(float x, float y, float radiusDp, float brightness, float phase, int speed) {
        this.x = x;
        this.y = y;
        this.radiusDp = radiusDp;
        this.brightness = brightness;
        this.phase = phase;
        this.speed = speed;
    }

    public final float getBrightness() {
        return this.brightness;
    }

    public final float getPhase() {
        return this.phase;
    }

    public final float getRadiusDp() {
        return this.radiusDp;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }
}
