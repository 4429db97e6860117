/*
 * Puts many digest engines behind one hashing interface. setAlgorithm picks and resets an engine
 * by name; update either feeds data and refreshes the stored digest or passes data through a raw
 * transform. getResult hands back the last digest, and copy clones the engine for a subset of
 * algorithms. The engine is set only by setAlgorithm, so that call must come before update, reset
 * or copy.
 */
package GalviVia;

public class HashDigest implements HashAlgorithm {
    private Digest engine;
    private byte hash[];

    /**
     * Starting with an empty array means getResult gives a zero-length result, not null, before
     * any hashing.
     */
    public HashDigest() {
        hash = new byte[0];
    }

    @Override
    public void setAlgorithm(String algorithm) throws HashException {
        // Names match case-insensitively and most accept a dashed and an undashed spelling, so
        // "SHA-256" and "sha256" pick the same engine; a null name fails here.
        String name = algorithm.toLowerCase();

        if (name.equals("sha1") || name.equals("sha-1"))
            engine = new Sha1();
        else if (name.equals("md2"))
            engine = new Md2();
        else if (name.equals("md4"))
            engine = new Md4();
        else if (name.equals("md5"))
            engine = new Md5();
        else if (name.equals("md5sha1"))
            engine = new Md5Sha1();
        else if (name.equals("sha224") || name.equals("sha-224"))
            engine = new Sha224();
        else if (name.equals("sha256") || name.equals("sha-256"))
            engine = new Sha256();
        else if (name.equals("sha384") || name.equals("sha-384"))
            engine = new Sha384();
        else if (name.equals("sha512") || name.equals("sha-512"))
            engine = new Sha512();
        else if (name.equals("sha512/224") || name.equals("sha-512/224"))
            engine = new Sha512t224();
        else if (name.equals("sha512/256") || name.equals("sha-512/256"))
            engine = new Sha512t256();
        else if (name.equals("ripemd160") || name.equals("ripemd-160") || name.equals("md160"))
            engine = new Ripemd160();
        else if (name.equals("sha3_224") || name.equals("sha3-224"))
            engine = new Sha3_224();
        else if (name.equals("sha3_256") || name.equals("sha3-256"))
            engine = new Sha3_256();
        else if (name.equals("sha3_384") || name.equals("sha3-384"))
            engine = new Sha3_384();
        else if (name.equals("sha3_512") || name.equals("sha3-512"))
            engine = new Sha3_512();
        else if (name.equals("keccak224")) {
            // Keccak variant of the SHA-3 digest
            Sha3_224 keccak = new Sha3_224();
            keccak.setKeccak(true);
            engine = keccak;
        } else if (name.equals("keccak256")) {
            // Keccak variant of the SHA-3 digest
            Sha3_256 keccak = new Sha3_256();
            keccak.setKeccak(true);
            engine = keccak;
        } else if (name.equals("keccak384")) {
            // Keccak variant of the SHA-3 digest
            Sha3_384 keccak = new Sha3_384();
            keccak.setKeccak(true);
            engine = keccak;
        } else if (name.equals("keccak512")) {
            // Keccak variant of the SHA-3 digest
            Sha3_512 keccak = new Sha3_512();
            keccak.setKeccak(true);
            engine = keccak;
        } else if (name.equals("shake256"))
            engine = new Shake256();
        else if (name.equals("shake128"))
            engine = new Shake128();
        else if (name.equals("blake2b"))
            engine = new Blake2b();
        else if (name.equals("blake2s"))
            engine = new Blake2s();
        else
            throw new HashException("Could not create hash algorithm: \"" + algorithm + "\" not supported.");

        // An unknown name throws before this line, leaving any engine chosen earlier in place.
        engine.reset();
    }

    @Override
    public void update(byte b[], int pos, int len, boolean hashing) throws HashException {
        // With hashing set, the digest is recomputed after every update call; without it, data
        // goes to transform and the stored digest is left as it was.
        if (hashing) {
            engine.update(b, pos, len);
            hash = engine.digest();
        } else
            engine.transform(b, pos, len, null, 0);
    }

    @Override
    public void reset() throws HashException {
        // Clears both the engine state and the stored digest, so getResult is empty again until
        // the next hashing update.
        engine.reset();
        hash = new byte[0];
    }

    @Override
    public byte[] getResult() {
        // Returns the stored array itself rather than a copy.
        return hash;
    }

    @Override
    public HashAlgorithm copy() throws CoreException {
        // The new instance starts with an empty stored digest; only the engine state is carried
        // over.
        HashDigest result = new HashDigest();

        try {
            // Only Md5, Sha1, Sha256, Sha512, Ripemd160, Sha3_256 and Sha3_512 engines are cloned;
            // a Keccak-flagged Sha3_256 also matches its branch. Any other engine throws, and that
            // exception, like a failing clone, leaves through the catch below wrapped in a new
            // CoreException.
            if (engine instanceof Md5)
                result.engine = (Digest) ((Md5) engine).clone();
            else if (engine instanceof Sha1)
                result.engine = (Digest) ((Sha1) engine).clone();
            else if (engine instanceof Sha256)
                result.engine = (Digest) ((Sha256) engine).clone();
            else if (engine instanceof Sha512)
                result.engine = (Digest) ((Sha512) engine).clone();
            else if (engine instanceof Ripemd160)
                result.engine = (Digest) ((Ripemd160) engine).clone();
            else if (engine instanceof Sha3_256)
                result.engine = (Digest) ((Sha3_256) engine).clone();
            else if (engine instanceof Sha3_512)
                result.engine = (Digest) ((Sha3_512) engine).clone();
            else
                throw new CoreException("Cannot create hash algorithm.");

            return result;
        } catch (Exception e) {
            throw new CoreException(e);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, so the same subset of engines can be cloned.
        return copy();
    }

}
