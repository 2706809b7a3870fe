/*
 * Keeps named realizer configurations, each built from a map from property classes such as
 * NodeLayout or NodePainter to the object serving that role. Callers fill a map from newMap and
 * register it under a name. They then read single properties with getConfig, or attach a whole
 * configuration to a NodeRealizer with setConfig, which refreshes the realizer. applyConfig
 * instead gives a realizer an unnamed configuration that is never stored in the registry.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.table.model.LabelModel;

public final class RealizerConfigRegistry {
  /**
   * Kept apart from the configurations map, so getConfig does not find the name DEFAULT unless it
   * is registered.
   */
  private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
  Map configurations = new HashMap();
  /**
   * Live read-only view of the keys, so it follows later register and unregister calls.
   */
  Set configurationNames = Collections.unmodifiableSet(configurations.keySet());
  private static final long configKey = HashChainNode.register(3632116024944785968L, 7617126620816659630L, null)
      .advance(158568868175305L);

  private RealizerConfigRegistry() {
    long exitValue = configKey ^ 0x4b620863665aL;
  }

  public Map newMap() {
    return new HashMap();
  }

  /**
   * A name already present is replaced by a freshly built configuration.
   */
  public void register(String configuration, Map propertymap) {
    RealizerConfig config = createConfig(configuration, propertymap);
    configurations.put(configuration, config);
  }

  /**
   * Returns null both for an unknown name and for a class that is not one of the seventeen
   * recognised property types. Classes are compared by identity, so passing a subclass of a
   * property class also yields null.
   */
  public Object getConfig(String configuration, Class property) {
    long exitValue = configKey ^ 0x67a1e416b9cL;
    RealizerConfig config = (RealizerConfig) configurations.get(configuration);
    if (config == null) {
      return null;
    }
    if (property == NodeLayout.class) {
      return config.nodeLayout;
    } else if (property == EdgeLayout.class) {
      return config.edgeLayout;
    } else if (property == LabelLayout.class) {
      return config.labelLayout;
    } else if (property == NodePainter.class) {
      return config.nodePainter;
    } else if (property == EdgePainter.class) {
      return config.edgePainter;
    } else if (property == HitTester.class) {
      return config.hitTester;
    } else if (property == ValueCodec.class) {
      return config.valueCodec;
    } else if (property == NodeShape.class) {
      return config.nodeShape;
    } else if (property == NodeBounds.class) {
      return config.nodeBounds;
    } else if (property == PortPainter.class) {
      return config.portPainter;
    } else if (property == NodeFrame.class) {
      return config.nodeFrame;
    } else if (property == LabelModel.class) {
      return config.labelModel;
    } else if (property == EdgeArrow.class) {
      return config.edgeArrow;
    } else if (property == NodeDecorator.class) {
      return config.decorator;
    } else if (property == NodeSelection.class) {
      return config.selection;
    } else if (property == ByteProperty.class) {
      return config.byteProperty;
    } else if (property == NodeCollapse.class) {
      return config.collapse;
    } else
      return null;
  }

  RealizerConfig getDefaultConfig() {
    return defaultConfig;
  }

  /**
   * Unlike getConfig, this treats an unknown name as an error and throws IllegalArgumentException.
   */
  RealizerConfig getRequiredConfig(String configuration) {
    long exitValue = configKey ^ 0x643bc996bad0L;
    RealizerConfig config = (RealizerConfig) configurations.get(configuration);
    if (config == null) {
      throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configuration
          + "\"");
    } else
      return config;
  }

  public void setConfig(NodeRealizer nr, String configuration) {
    RealizerConfig config = getRequiredConfig(configuration);
    // Compares by identity; register replaces a configuration with a new object, so setting the
    // same name again after re-registering refreshes the realizer.
    if (nr.config != config) {
      nr.config = config;
      refresh(nr);
    }
  }

  public Set getConfigNames() {
    return configurationNames;
  }

  public void unregister(String configuration) {
    configurations.remove(configuration);
  }

  /**
   * Runs the decorator, if any, before updateBounds and repaintNode so that both act on the
   * decorated realizer.
   */
  static void refresh(NodeRealizer nr) {
    NodeDecorator dec = nr.config.decorator;
    if (dec != null) {
      dec.decorate(nr);
    }
    nr.updateBounds();
    nr.repaintNode();
  }

  static void applyConfig(NodeRealizer nr, String configuration, Map propertymap) {
    nr.config = createConfig(configuration, propertymap);
    refresh(nr);
  }

  /**
   * Any property absent from the map stays null; a value of the wrong type for its class key
   * throws ClassCastException.
   */
  private static RealizerConfig createConfig(String configuration, Map propertymap) {
    long exitValue = configKey ^ 0x5107d2920f9dL;
    RealizerConfig config = new RealizerConfig(configuration);
    config.nodeLayout = (NodeLayout) propertymap.get(NodeLayout.class);
    config.edgeLayout = (EdgeLayout) propertymap.get(EdgeLayout.class);
    config.labelLayout = (LabelLayout) propertymap.get(LabelLayout.class);
    config.nodePainter = (NodePainter) propertymap.get(NodePainter.class);
    config.edgePainter = (EdgePainter) propertymap.get(EdgePainter.class);
    config.hitTester = (HitTester) propertymap.get(HitTester.class);
    config.valueCodec = (ValueCodec) propertymap.get(ValueCodec.class);
    config.nodeShape = (NodeShape) propertymap.get(NodeShape.class);
    config.nodeBounds = (NodeBounds) propertymap.get(NodeBounds.class);
    config.portPainter = (PortPainter) propertymap.get(PortPainter.class);
    config.nodeFrame = (NodeFrame) propertymap.get(NodeFrame.class);
    config.labelModel = (LabelModel) propertymap.get(LabelModel.class);
    config.edgeArrow = (EdgeArrow) propertymap.get(EdgeArrow.class);
    config.decorator = (NodeDecorator) propertymap.get(NodeDecorator.class);
    config.selection = (NodeSelection) propertymap.get(NodeSelection.class);
    config.byteProperty = (ByteProperty) propertymap.get(ByteProperty.class);
    config.collapse = (NodeCollapse) propertymap.get(NodeCollapse.class);
    return config;
  }

  RealizerConfigRegistry(ConfigAccess access) {
    this();
  }
}
