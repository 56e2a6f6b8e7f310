/*
 * Abstract binding for a layout whose only named view is a barcode scanner view. The generated
 * subclass supplies that view through the constructor, and the 0 passed to the base class means no
 * objects are observed. The static inflate helper builds the binding from the layout resource
 * fragment_link_desktop_scanner with the library's default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class BarcodeScannerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final DecoratedBarcodeView scannerView;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public BarcodeScannerBinding(final Object o, final View view, final DecoratedBarcodeView scannerView) {
        super(o, view, 0);
        this.scannerView = scannerView;
    }

    public static BarcodeScannerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.smilesbitcoin.smiles.R.layout.fragment_link_desktop_scanner, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
