/*
 * An immutable review holding an icon drawable, a title and a subtitle.
 */
package model;

import androidx.annotation.DrawableRes;

/** A user review shown on the membership page. */
public class EvaluateInfo {

    private final int icon;

    private final String title;

    private final String subtitle;

    public EvaluateInfo(@DrawableRes int icon, String title, String subtitle) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Returns the icon resource, so two reviews with the same icon report the same id.
     */
    public int getId() {
        return icon;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the same text as getSubtitle.
     */
    public String getContent() {
        return subtitle;
    }
}
