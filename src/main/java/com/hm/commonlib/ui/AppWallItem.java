/*
 * Immutable record of one promoted app, built once through the constructor and read only through
 * getters. The tests read its name and market link back from the list adapters of both app-wall
 * screens.
 */
package com.hm.commonlib.ui;

/**
 * One promoted app: its logo, name, description and market page.
 */
public class AppWallItem {
    private int iconResId;
    private String name;
    private String description;
    private String marketUrl;

    public AppWallItem(int iconResId, String name, String description, String marketUrl) {
        this.iconResId = iconResId;
        this.name = name;
        this.description = description;
        this.marketUrl = marketUrl;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getMarketUrl() {
        return marketUrl;
    }
}
