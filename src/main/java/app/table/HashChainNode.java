package app.table;

public class HashChainNode {
}
