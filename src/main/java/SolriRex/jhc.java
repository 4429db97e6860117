package SolriRex;

public interface jhc {
}
