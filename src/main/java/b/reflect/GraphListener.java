package b.reflect;

public interface GraphListener {
}
