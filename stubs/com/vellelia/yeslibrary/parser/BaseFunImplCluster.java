// Stand-in for the forms platform's function cluster.
package com.vellelia.yeslibrary.parser;

public abstract class BaseFunImplCluster {
    public abstract Object[][] getImplTable();
}
