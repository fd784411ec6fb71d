// Stand-in for the FileProvider EasyImage (not served) declares: shares the camera's target file in
// the app's cache (authority <package>.easyphotopicker.fileprovider, paths @xml/easyimage_filepaths).
package pl.aprilapps.easyphotopicker;

import androidx.core.content.FileProvider;

public class EasyImageFileProvider extends FileProvider {
}
