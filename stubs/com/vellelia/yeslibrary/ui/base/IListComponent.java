// Stand-in for the forms platform's list component.
package com.vellelia.yeslibrary.ui.base;

public interface IListComponent {
}
