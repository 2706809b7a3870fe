/*
 * Holds one named configuration's properties as plain fields, each null until set; a new
 * NodeRealizer starts with the registry's default configuration.
 */
package app.table;

import app.table.model.LabelModel;

/**
 * The properties of a node realizer configuration, each null when not given.
 */
final class RealizerConfig {
    /**
     * Only the name is fixed at construction; any code in this package can replace the other
     * fields later.
     */
    final String name;
    NodeLayout nodeLayout;
    EdgeLayout edgeLayout;
    LabelLayout labelLayout;
    NodePainter nodePainter;
    EdgePainter edgePainter;
    HitTester hitTester;
    ValueCodec valueCodec;
    NodeShape nodeShape;
    NodeBounds nodeBounds;
    PortPainter portPainter;
    NodeFrame nodeFrame;
    LabelModel labelModel;
    EdgeArrow edgeArrow;
    NodeDecorator decorator;
    NodeSelection selection;
    ByteProperty byteProperty;
    NodeCollapse collapse;

    RealizerConfig(String name) {
        this.name = name;
    }
}
