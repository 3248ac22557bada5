// Stand-in for the forms platform's component value.
package com.vellelia.yeslibrary.ui.form.internal.unitdata;

public interface IUnitData<V> {
    void setValue(Object value);

    V getValue();
}
