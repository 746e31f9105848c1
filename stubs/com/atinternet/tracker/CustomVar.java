// Stand-in for the AT Internet tracker SDK (com.atinternet.tracker), which no registry serves.
// An analytics service, so it sends nothing: each hit it would send is written to the log under
// the tag "ATInternet", where a run can read it.
package com.atinternet.tracker;

public class CustomVar {
    public enum CustomVarType { App, Screen }
}
