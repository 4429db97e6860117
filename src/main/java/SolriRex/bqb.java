package SolriRex;

public class bqb {
}
