// Stand-in for the forms platform's form.
package com.vellelia.yeslibrary.ui.base;

public interface IForm {
    String getKey();

    Form getAndroidProxy();
}
