// Stand-in for the forms platform's custom component definition.
package com.vellelia.yeslibrary.meta.form.component;

public class MetaCustom {
}
