/*
 * Subclasses produce output by feeding a consumer. build makes a new ResultCollector for each
 * call, passes it to configure, and returns whatever result that collector holds once configure
 * returns.
 */
package core.pipeline;

import base.Source;

import collect.ResultCollector;

import consumers.Consumer;

import result.Result;

public abstract class DeferredBuilder extends Source {
    public abstract void configure(Consumer consumer);

    public final Result build() {
        ResultCollector collector = new ResultCollector();
        this.configure(collector);
        return collector.result;
    }
}
