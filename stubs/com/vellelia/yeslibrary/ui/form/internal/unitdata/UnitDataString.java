// Stand-in for the forms platform's text value.
package com.vellelia.yeslibrary.ui.form.internal.unitdata;

public class UnitDataString implements IUnitData<String> {
    private String value = "";

    @Override
    public void setValue(Object value) {
        this.value = value == null ? "" : value.toString();
    }

    @Override
    public String getValue() {
        return value;
    }
}
