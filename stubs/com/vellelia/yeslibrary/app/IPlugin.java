// Stand-in for the forms platform's plug-in interface.
package com.vellelia.yeslibrary.app;

import android.app.Application;

public interface IPlugin {
    void initInApplicationOnCreate(Application app);

    boolean initInService(Application application);
}
