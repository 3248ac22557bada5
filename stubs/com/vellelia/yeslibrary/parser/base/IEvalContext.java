// Stand-in for the forms platform's script context.
package com.vellelia.yeslibrary.parser.base;

public interface IEvalContext {
}
