// Stand-in for the AT Internet tracker SDK (com.atinternet.tracker), which no registry serves.
// An analytics service, so it sends nothing: each hit it would send is written to the log under
// the tag "ATInternet", where a run can read it.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.Map;

public class Screen {

    public static class CustomObjects {
        final ArrayList<Map<String, String>> objects = new ArrayList<>();

        public void add(Map<String, String> object) {
            objects.add(object);
        }
    }

    public static class CustomVars {
        final StringBuilder vars = new StringBuilder();

        public void add(int id, String value, CustomVar.CustomVarType type) {
            vars.append(vars.length() > 0 ? ", " : "").append(type).append(id).append("=").append(value);
        }
    }

    private final String name;
    private final String chapters;
    private int level2;
    private final CustomObjects customObjects = new CustomObjects();
    private final CustomVars customVars = new CustomVars();

    Screen(String name, String chapter1, String chapter2, String chapter3) {
        this.name = name;
        this.chapters = chapter1 + (chapter2 != null ? "::" + chapter2 : "") + (chapter3 != null ? "::" + chapter3 : "");
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public CustomObjects CustomObjects() {
        return customObjects;
    }

    public CustomVars CustomVars() {
        return customVars;
    }

    public void sendView() {
        Tracker.hit("screen " + name + " chapters=" + chapters + " level2=" + level2
                + " customObjects=" + customObjects.objects + " customVars=[" + customVars.vars + "]");
    }
}
