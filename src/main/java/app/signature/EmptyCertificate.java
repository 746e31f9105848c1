/*
 * Certificate whose loaded bytes come from encoding a fixed string as Latin-1.
 */
package app.signature;

final class EmptyCertificate extends CertificateBytes {
    EmptyCertificate(byte[] certificate) {
        super(certificate);
    }

    @Override
    protected final byte[] loadCertificateBytes() {
        return ByteArrayCertificate.asLatin1Bytes("");
    }
}
