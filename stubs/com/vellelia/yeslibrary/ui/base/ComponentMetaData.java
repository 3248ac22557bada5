// Stand-in for the forms platform's component metadata.
package com.vellelia.yeslibrary.ui.base;

public class ComponentMetaData {
}
