package app.tasks;

import androidx.core.content.FileProvider;

/**
 * The FileProvider behind the authority the voicemail share action names (package name +
 * ".fileprovider"); a class of its own so it can be declared beside the login dump's provider.
 */
public class VoiceMailFileProvider extends FileProvider {
}
