// Stand-in for MPAndroidChart 2.1.x com.github.mikephil.charting.components.ComponentBase:
// what axes and the legend share (whether they are drawn).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
