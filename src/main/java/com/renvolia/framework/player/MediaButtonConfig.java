package com.renvolia.framework.player;

import java.util.ArrayList;

/**
 * The buttons a player notification shows. Each sends the package's action with the given suffix,
 * e.g. ".action.STOP", to the app's services.
 */
public class MediaButtonConfig {

    static class Button {
        final String label;
        final String actionSuffix;
        final int drawableRes;
        final int layoutRes;

        Button(String label, String actionSuffix, int drawableRes, int layoutRes) {
            this.label = label;
            this.actionSuffix = actionSuffix;
            this.drawableRes = drawableRes;
            this.layoutRes = layoutRes;
        }
    }

    final ArrayList<Button> buttons = new ArrayList<>();
    int[] compactViewButtonIndexes = new int[0];

    public void addButton(String label, String actionSuffix, int drawableRes, int layoutRes) {
        buttons.add(new Button(label, actionSuffix, drawableRes, layoutRes));
    }

    public void setCompactViewButtonIndexes(int[] indexes) {
        compactViewButtonIndexes = indexes;
    }
}
