/*
 * Stand-in for Realm Java (io.realm), whose native library is built only for Android's ABIs and
 * loads on no JVM here. A small working replacement with only the members the app calls: the
 * data file is JSON text, one array of objects per class, copied from the assets once and
 * written back on every commit.
 */
package io.realm;

public class RealmConfiguration {
    /**
     * Also names the copy; Realm's file defaults to default.realm instead.
     */
    final String assetFile;

    private RealmConfiguration(String assetFile) {
        this.assetFile = assetFile;
    }

    public static class Builder {
        private String assetFile;

        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(assetFile);
        }
    }
}
