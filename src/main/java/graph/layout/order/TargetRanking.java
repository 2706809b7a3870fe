package graph.layout.order;

import java.util.Comparator;

/**
 * Ranks by node index; makes the comparator that orders edges by the rank of their target.
 */
class TargetRanking {
    /**
     * The array is indexed by node index. It is shared, not copied, so later writes show here.
     */
    private final double[] ranks;

    TargetRanking(final double[] ranks) {
        this.ranks = ranks;
    }

    static double[] getRanks(final TargetRanking ranking) {
        return ranking.ranks;
    }

    Comparator createComparator() {
        // The comparator holds this ranking, so it sees the current ranks.
        return new EdgeRankComparator(this);
    }
}
