package SolriRex;

public class akd {
}
