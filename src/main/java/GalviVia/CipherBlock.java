/*
 * Block cipher engine whose key is expanded once at construction into a subkey table and a round
 * count, which process then applies to each current block.
 */
package GalviVia;

class CipherBlock extends BlockCipherEngine {
    private int subkeys[] = new int[2 * 60];
    private int blockSizeBytes = 16;
    private int rounds = 10;

    CipherBlock(byte key[], byte data[], int offset, int length, int blockSizeBytes, int outputMode) {
        super(data, blockSizeBytes, blockSizeBytes, offset, length, outputMode);
        this.blockSizeBytes = blockSizeBytes;

        int rCode[] = new int[2 * 60];

        // The returned count replaces the default of 10; rCode is only scratch space and is
        // dropped after construction.
        rounds = CipherCore.expandKey(key, blockSizeBytes, subkeys, rCode);
        initialized = true;
        keyed = true;
    }

    @Override
    protected void process() throws Exception {
        CipherCore.transformBlock(block, subkeys, rounds, blockSizeBytes);
    }
}
