/*
 * Places the labels of one node as a single block inside a horizontal stretch between two points.
 * At construction the labels are grouped into an above row, a below row and trailing centred
 * labels. Each label's offset inside the block is recorded, and the code decides whether the block
 * may be used at all. tryPlace then finds an x position between the sorted blocking positions.
 * setAnchorOffset fixes the vertical position and writes the final locations, so tryPlace must
 * succeed before setAnchorOffset is called.
 */
package graph.layout.order;

import graph.base.NavigationComponent;
import app.reflect.RenderRequest;
import graph.geom.Vector2;
import graph.layout.LabelHandler;
import graph.layout.LabelLayout;
import graph.layout.LabelPlacement;
import graph.layout.LabelSide;
import graph.layout.LayoutGraph;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

class SlotPacker {
    private final RenderRequest node;
    /**
     * Maps each label to its offset inside the block. The x offset runs from the block's left edge
     * and the y offset from the block origin, where the two rows meet at y equal to the above
     * size.
     */
    private final HashMap offsets;
    private final ArrayList items;
    private final double start;
    private final double end;
    private final SlotExtent extent;
    /**
     * Fixed in the constructor; afterwards only deactivate changes it, and only to false.
     */
    private boolean active;
    /**
     * Left edge of the block, written only by a successful tryPlace; until then it stays 0.0.
     */
    private double offset;
    private double anchorOffset;
    private final LayoutGraph layout;
    private double margin;
    private double gap;

    SlotPacker(final RenderRequest renderRequest, final LayoutDataProvider dataProvider, final Vector2 first, final Vector2 second, final boolean firstIsStart, final LabelSlotSettings settings) {
        this.layout = (LayoutGraph)renderRequest.getGraph();
        // Margin and gap both default to 10.0 when no settings are given.
        this.margin = ((settings == null) ? 10.0 : settings.getMargin());
        this.gap = ((settings == null) ? 10.0 : settings.getGap());
        this.node = renderRequest;
        this.offsets = new HashMap();
        this.items = LabelSlotSettings.getLabels(renderRequest);
        final boolean reversed = hasReversedEdge(renderRequest, dataProvider);
        this.extent = this.computeExtent(reversed, first.x < second.x);
        final boolean sameDirection = reversed == firstIsStart;
        // Example with margin 10: points at x=0 and x=100 and a block 50 wide give 100 > 70, so
        // the width test passes. The block also needs side bit 2 when sameDirection holds and bit
        // 1 otherwise, no overflowing label, and a positive height and width, so a node without
        // labels is never active.
        this.active = (Math.abs(first.x - second.x) > this.extent.getWidth() + 2.0 * this.margin && this.hasFlag((byte)(sameDirection ? 2 : 1)) && !this.hasAnyOverflow() && this.extent.getHeight() > 0.0 && this.extent.getWidth() > 0.0);
        // Only x values are kept. start may be larger than end, in which case tryPlace searches
        // leftward.
        this.start = (firstIsStart ? first.x : second.x);
        this.end = (firstIsStart ? second.x : first.x);
    }

    void deactivate() {
        this.active = false;
    }

    public boolean isActive() {
        return this.active;
    }

    public RenderRequest getNode() {
        return this.node;
    }

    // Walks the sorted positions from start toward end and looks for a gap wide enough for this slot.
    public boolean tryPlace(final double[] positions) {
        final boolean enabled = Guard.enabled;
        // The free span must hold the block plus one margin on each side; for example, width 30
        // with margin 10 needs 50.
        final double required = this.extent.getWidth() + 2.0 * this.margin;
        // The positions must be sorted ascending. A miss returns -(insertion point) - 1, which is
        // turned back into the insertion point.
        int index = Arrays.binarySearch(positions, this.start);
        if (index < 0) {
            index = -index - 1;
        }
        double position = this.start;
        // Rightward search: each position below end closes a gap that opens at the previous
        // position. With start 0, end 100, required 30 and positions 10, 50, 90, the gap from 0 to
        // 10 is too small and the gap from 10 to 50 fits, so offset becomes 10 plus the margin.
        if (this.start < this.end) {
            int i = index;
            int cmp;
            while (true) {
                if (i < positions.length) {
                    cmp = (positions[i] < this.end) ? -1 : ((positions[i] == this.end) ? 0 : 1);
                    if (enabled) {
                        break;
                    }
                    if (cmp < 0) {
                        if (positions[i] - position >= required) {
                            this.offset = position + this.margin;
                            return true;
                        }
                        position = positions[i];
                        ++i;
                        if (!enabled) {
                            continue;
                        }
                    }
                }
                // After the last position below end, the final gap runs up to end itself and may
                // equal required exactly.
                final double remaining = this.end - position;
                cmp = (remaining > required) ? 1 : ((remaining == required) ? 0 : -1);
                break;
            }
            if (cmp >= 0) {
                this.offset = position + this.margin;
                return true;
            }
            return false;
        }
        // Leftward search mirrors the rightward one, starting just below the insertion point, and
        // puts the block's right edge one margin short of the gap's upper side. With start 100,
        // end 0, width 30, margin 10 and positions 10, 40, the gap from 40 to 100 fits and offset
        // becomes 60.
        if (this.start > this.end) {
            int j = index - 1;
            int cmp;
            while (true) {
                if (j >= 0) {
                    cmp = (positions[j] > this.end) ? 1 : ((positions[j] == this.end) ? 0 : -1);
                    if (enabled) {
                        break;
                    }
                    if (cmp > 0) {
                        if (position - positions[j] >= required) {
                            this.offset = position - this.extent.getWidth() - this.margin;
                            return true;
                        }
                        position = positions[j];
                        --j;
                        if (!enabled) {
                            continue;
                        }
                    }
                }
                final double remaining = position - this.end;
                cmp = (remaining > required) ? 1 : ((remaining == required) ? 0 : -1);
                break;
            }
            if (cmp >= 0) {
                this.offset = position - this.extent.getWidth() - this.margin;
                return true;
            }
            return false;
        }
        // Equal start and end leave no room, so nothing is placed.
        return false;
    }

    private static boolean hasReversedEdge(final RenderRequest renderRequest, final LayoutDataProvider dataProvider) {
        // A node with no associated edge counts as not reversed.
        final NavigationComponent edge = dataProvider.getNodeData(renderRequest).getAssociatedEdge();
        return edge != null && dataProvider.getEdgeData(edge).isReversed();
    }

    private boolean hasFlag(final byte flag) {
        return (this.computeFlags() & flag) != 0x0;
    }

    public double getSpan() {
        return this.extent.getWidth();
    }

    public double getCenterOffset() {
        return this.extent.getAscent();
    }

    public double getLeadingSize() {
        return this.extent.getDescent();
    }

    public void setAnchorOffset(final double position) {
        // Subtracting the ascent turns the given position into the block's vertical origin. The x
        // part comes from offset, so tryPlace must have succeeded first.
        this.anchorOffset = position - this.extent.getAscent();
        this.applyPositions();
    }

    private void applyPositions() {
        final boolean enabled = Guard.enabled;
        final LabelHandler handler = LabelSlotSettings.getLabelHandler(this.layout);
        // Relies on computeExtent having stored an offset for each label in items.
        for (final LabelLayout label : (ArrayList<LabelLayout>)this.items) {
            final Vector2 vector2 = (Vector2)this.offsets.get(label);
            label.setLocation(this.offset + vector2.getX(), this.anchorOffset + vector2.getY());
            if (handler == null) {
                continue;
            }
            handler.commitLabel(this.layout, label);
            if (enabled) {
                break;
            }
        }
    }

    private SlotExtent computeExtent(final boolean reversed, final boolean ascending) {
        final boolean enabled = Guard.enabled;
        // The side is LEFT when reversed and ascending agree, for example not reversed with
        // first.x > second.x, and RIGHT otherwise.
        final LabelSide side = (reversed == ascending) ? LabelSide.LEFT : LabelSide.RIGHT;
        final LabelHandler handler = LabelSlotSettings.getLabelHandler(this.layout);
        double above = 0.0;
        double below = 0.0;
        for (final LabelLayout label : (ArrayList<LabelLayout>)this.items) {
            if (handler != null) {
                handler.assignSide(this.layout, label, side);
            }
            final LabelPlacement placement = label.getPlacement();
            // The first pass sizes the two rows: centred labels add half their height to both
            // rows, and other labels add height plus padding to one row only.
            if (placement.isCentered()) {
                final double half = label.getHeight() / 2.0;
                above = Math.max(above, half);
                below = Math.max(below, half);
                if (!enabled) {
                    continue;
                }
            }
            // The XOR sends a label to the above row when exactly one of its left placement and a
            // LEFT side holds, so a left-placed label lands in the below row on the LEFT side.
            if (placement.isLeft() ^ LabelSide.LEFT.equals(side)) {
                above = Math.max(above, label.getHeight() + getPadding(label));
                if (!enabled) {
                    continue;
                }
            }
            below = Math.max(below, label.getHeight() + getPadding(label));
            if (enabled) {
                break;
            }
        }
        final ArrayList centered = new ArrayList<LabelLayout>(this.items.size());
        double aboveWidth = 0.0;
        double belowWidth = 0.0;
        for (final LabelLayout label : (ArrayList<LabelLayout>)this.items) {
            final LabelPlacement placement = label.getPlacement();
            if (placement.isCentered()) {
                centered.add(label);
                if (!enabled) {
                    continue;
                }
            }
            if (placement.isLeft() ^ LabelSide.LEFT.equals(side)) {
                // Gaps go only between labels in a row: widths 20 and 30 with gap 10 give x
                // offsets 0 and 30 and a row width of 60.
                if (aboveWidth > 0.0) {
                    aboveWidth += this.gap;
                }
                // Above-row labels end at y = above minus padding, and below-row labels start at
                // above plus padding, so padding keeps both clear of the shared line.
                this.offsets.put(label, new Vector2(aboveWidth, above - label.getHeight() - getPadding(label)));
                aboveWidth += label.getWidth();
                if (!enabled) {
                    continue;
                }
            }
            if (belowWidth > 0.0) {
                belowWidth += this.gap;
            }
            this.offsets.put(label, new Vector2(belowWidth, above + getPadding(label)));
            belowWidth += label.getWidth();
            if (enabled) {
                break;
            }
        }
        // Centered labels are appended after the wider of the two sides.
        double width = Math.max(aboveWidth, belowWidth);
        for (int i = 0; i < centered.size(); ++i) {
            if (width > 0.0) {
                width += this.gap;
            }
            final LabelLayout label = (LabelLayout)centered.get(i);
            // Continuing the example, with a below row 40 wide, a centred label 15 wide starts at
            // 70, the total width becomes 85, and the label is centred on the line at y = above.
            this.offsets.put(label, new Vector2(width, above - label.getHeight() / 2.0));
            width += label.getWidth();
            if (enabled) {
                break;
            }
        }
        return new SlotExtent(width, below, above, null);
    }

    private static double getPadding(final LabelLayout label) {
        final LabelPlacement placement = label.getPlacement();
        // Only left or right placements add padding, and a negative distance counts as zero.
        return (placement.isLeft() || placement.isRight()) ? Math.max(0.0, placement.getDistance()) : 0.0;
    }

    private boolean hasAnyOverflow() {
        final boolean enabled = Guard.enabled;
        for (final LabelLayout label : (ArrayList<LabelLayout>)this.items) {
            // A single overflowing label is enough to keep the whole block inactive.
            boolean overflowing = label.getPlacement().isOverflowing();
            while (overflowing) {
                overflowing = true;
                if (!enabled) {
                    return overflowing;
                }
            }
        }
        return false;
    }

    /**
     * Intersects the allowed-side bits of the labels. The result is 3 when both bits survive, 1 or
     * 2 when one survives, and 4 when neither does, which passes neither hasFlag test. With no
     * labels the result is 3.
     */
    private byte computeFlags() {
        final boolean enabled = Guard.enabled;
        boolean firstSideAllowed = true;
        boolean secondSideAllowed = true;
        for (final LabelLayout label : (ArrayList<LabelLayout>)this.items) {
            if (enabled) {
                break;
            }
            if (!firstSideAllowed || !secondSideAllowed) {
                break;
            }
            final byte sides = label.getPlacement().getAllowedSides();
            firstSideAllowed = ((sides & 0x1) != 0x0 && firstSideAllowed);
            secondSideAllowed = ((sides & 0x2) != 0x0 && secondSideAllowed);
        }
        if (firstSideAllowed && secondSideAllowed) {
            return 3;
        }
        if (firstSideAllowed) {
            return 1;
        }
        if (secondSideAllowed) {
            return 2;
        }
        return 4;
    }
}
