package SolriRex;

public class eob {
}
