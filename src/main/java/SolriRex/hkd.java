package SolriRex;

public class hkd {
}
