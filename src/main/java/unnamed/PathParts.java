package unnamed;

/**
 * Parts of the app's storage path names (StoragePaths). The original text of the prefix is not in the sources,
 * like the hidden names beside it, so it is empty here as they are.
 */
public interface PathParts {
    /**
     * StoragePaths puts this in front of its storage path names.
     */
    String dirPrefix = "";
}
