/*
 * Component factory that builds a FrequencyLimiter from the container's Context and its set of
 * Dependency entries, exposed through one shared INSTANCE.
 */
package app.frequency;

import android.content.Context;

import components.ComponentAccessor;
import components.ComponentContainer;
import components.ComponentFactory;

/**
 * Factory class for FrequencyLimiter.
 */
public final class FrequencyComponentFactory implements ComponentFactory {

  public static final FrequencyComponentFactory INSTANCE = new FrequencyComponentFactory();

  @Override
  public Object create(ComponentContainer componentContainer) {
    // The cast throws ClassCastException if the container is not a ComponentAccessor.
    ComponentAccessor componentAccessor = (ComponentAccessor) componentContainer;
    return new FrequencyLimiter(
        componentAccessor.get(Context.class),
        componentAccessor.getSet(Dependency.class));
  }
}
