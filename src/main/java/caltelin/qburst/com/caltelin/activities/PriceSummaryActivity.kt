/*
 * Looks up a price summary for a SKU that is either decoded by the continuous barcode scanner or
 * typed into the form, and shows the result as a list of rows. onCreate starts the brand request,
 * reads the cached assurance list, then wires the toolbar, scanner and click handlers. A scan or a
 * submit hides the scanner container and calls fetchPriceSummary, which sends a request built from
 * cached customer ID, session token and country to the presenter. The presenter answers through a
 * PriceSummaryView callback: success stores priceSummary and binds it, while failures show an
 * alert whose dismissal runs clearForm. clearForm shows the scanner again and re-opens
 * scanEnabled.
 */
package caltelin.qburst.com.caltelin.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import app.image.AnalyticsHelper
import preferences.PreferenceStore
import app.presenter.ImagesPresenter
import app.presenter.PriceSummaryPresenter
import app.presenter.PriceSummaryView
import app.ui.binding.ActivityPriceScanBinding
import app.ui.callbacks.BannerView
import com.google.gson.Gson
import java.io.Serializable
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import com.google.zxing.ResultPoint
import caltelin.qburst.com.caltelin.R
import caltelin.qburst.com.caltelin.models.AssuranceDetailsModel
import caltelin.qburst.com.caltelin.models.BackgroundImageData
import caltelin.qburst.com.caltelin.models.BrandImageData
import caltelin.qburst.com.caltelin.models.PriceSummaryData
import caltelin.qburst.com.caltelin.models.PriceSummaryItems
import caltelin.qburst.com.caltelin.models.PriceSummaryRequest
import caltelin.qburst.com.caltelin.utils.MGDUtils
import caltelin.qburst.com.caltelin.widgets.CustomFontTextView
import caltelin.qburst.com.caltelin.widgets.CustomProgressDialog

class PriceSummaryActivity : CommonActivity() {

    private lateinit var binding: ActivityPriceScanBinding
    /**
     * Mirrors the torch state; only turnFlashOn and turnFlashOff change it, and each also swaps
     * the flash icon.
     */
    private var flashOn = false
    /**
     * Turns false on the first decoded result and stays false until clearForm, so continuous
     * decoding cannot start a second lookup for the same frame stream.
     */
    private var scanEnabled = true
    /**
     * Holds the SKU of the latest scan or submit; clearForm resets it to empty.
     */
    private var lastSku = ""
    private var manualEntry = false

    /**
     * Stays null unless the cache holds an assurance list; while null or empty, tapping the
     * promise logo does nothing.
     */
    private var assuranceDetails: List<AssuranceDetailsModel>? = null
    /**
     * Assigned only when a lookup succeeds; the brand tap handler reads its subBrand.
     */
    private lateinit var priceSummary: PriceSummaryData
    /**
     * Filled asynchronously by the brand presenter; while null, findBrandIndex returns -1 and
     * brand taps open the brands screen instead.
     */
    private var brands: ArrayList<BrandImageData>? = null

    /**
     * loadBrands runs before the layout is inflated so the request starts early. The binding must
     * exist before the setup calls because each of them touches binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadBrands()
        binding = ActivityPriceScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsHelper.logEvent(this, "View_PriceCheckSummary")
        loadAssuranceList()
        setupToolbar()
        setupBarcodeScanner()
        setupClickListeners()
    }

    override fun onResume() {
        // The camera preview runs only while the activity is in the foreground: it is resumed here
        // and paused in onPause.
        binding.barcodeView.resume()
        super.onResume()
    }

    override fun onPause() {
        binding.barcodeView.pause()
        super.onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it behaves exactly like the back key.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(menuItem)
    }

    /* Toolbar setup */
    private fun setupToolbar() {
        // Assigned here, before any lookup can start, so the progress calls in fetchPriceSummary
        // have a dialog.
        progressDialog = CustomProgressDialog(this)
        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar on the previous line having installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setToolbarText(getString(R.string.price_scan))
        binding.toolbar.hideNotificationCount()
        binding.toolbar.hideSearchView()
    }

    /* Button click listeners */
    private fun setupClickListeners() {
        binding.etSku.clearFocus()
        // This button does not scan by itself; clearForm shows the scanner container and sets
        // scanEnabled, which lets the next decoded barcode through.
        binding.scanBarcode.setOnClickListener { clearForm() }
        binding.brandImageLayout.setOnClickListener {
            // The match is case-insensitive; if subBrand equals a loaded brand name, that brand's
            // id is sent as Brand_ID. With no match, or with brands not yet loaded, BaseActivity
            // is opened on the brands fragment.
            val brandIndex = findBrandIndex(priceSummary.subBrand)
            if (brandIndex != -1) {
                val intent = Intent(this, BrandDetailsActivity::class.java)
                intent.putExtra("Brand_ID", brandIndex)
                intent.putExtra("Brand name", priceSummary.subBrand)
                startActivity(intent)
            } else {
                val intent = Intent(this, BaseActivity::class.java)
                intent.putExtra(getString(R.string.extra), "openBrandsFragment")
                intent.putExtra("Close on back press", true)
                startActivity(intent)
            }
        }

        binding.ivPromiseLogo.setOnClickListener {
            // Only the first entry's category and id go out as separate extras, together with the
            // whole list.
            if (assuranceDetails != null && assuranceDetails!!.isNotEmpty()) {
                val intent = Intent(this, AssuranceDetailActivity::class.java)
                intent.putExtra("assurance_category", assuranceDetails!![0].category)
                intent.putExtra("assurance_id", assuranceDetails!![0].id)
                intent.putExtra("assurance_details", assuranceDetails as Serializable?)
                startActivity(intent)
            }
        }

        /* Submit button */
        binding.btnSubmit.setOnClickListener { v: View? ->
            if (binding.etSku.text == null || binding.etSku.text!!.isEmpty()) {
                binding.etSku.requestFocus()
                binding.etSku.error = getString(R.string.please_enter_sku_field)
            } else {
                // The torch is switched off and the keyboard hidden before the result view
                // replaces the scanner.
                turnFlashOff()
                val view = currentFocus
                if (view != null) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(view.windowToken, 0)
                }
                // Marks the lookup as typed, so a not-found error uses the typed-SKU wording.
                manualEntry = true
                lastSku = binding.etSku.text.toString()
                binding.barcodeScanContainer.visibility = View.GONE
                fetchPriceSummary(binding.etSku.text.toString())
            }
        }

        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    /* Barcode scan callback and flash toggle */
    private fun setupBarcodeScanner() {
        // The scanner's built-in status text is hidden.
        binding.barcodeView.statusView.visibility = View.GONE
        // decodeContinuous reports every decoded frame, which is why barcodeResult checks
        // scanEnabled first.
        binding.barcodeView.decodeContinuous(object : com.journeyapps.barcodescanner.BarcodeCallback {
            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            }

            override fun barcodeResult(result: com.journeyapps.barcodescanner.BarcodeResult) {
                if (scanEnabled) {
                    // Closing the gate before any other step means repeated callbacks for the same
                    // barcode are ignored until clearForm.
                    scanEnabled = false
                    manualEntry = false
                    lastSku = result.text
                    val view = currentFocus
                    if (view != null) {
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        Objects.requireNonNull(imm).hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    binding.barcodeScanContainer.visibility = View.GONE
                    fetchPriceSummary(result.text)
                    turnFlashOff()
                }
            }
        })
        // One button toggles the torch; flashOn decides which direction it switches.
        binding.barcodeFlash.setOnClickListener { v: View? -> if (!flashOn) turnFlashOn() else turnFlashOff() }
    }

    /* Turn flashlight off */
    private fun turnFlashOff() {
        binding.barcodeView.setTorchOff()
        binding.barcodeFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_flash_on_white_24dp, null))
        flashOn = false
    }

    /* Turn flashlight on */
    private fun turnFlashOn() {
        binding.barcodeView.setTorchOn()
        binding.barcodeFlash.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_flash_off_white_24dp, null))
        flashOn = true
    }

    /* Clear form and re-enable scanning */
    private fun clearForm() {
        binding.etSku.text.clear()
        // The scroll is reset before hiding, so the next result is shown from its top.
        binding.priceSummary.scrollTo(0, 0)
        binding.barcodeScanContainer.visibility = View.VISIBLE
        binding.priceSummary.visibility = View.GONE
        lastSku = ""
        scanEnabled = true
    }

    /* Add summary item rows */
    private fun addSummaryRows(summaryItems: List<PriceSummaryItems>, summary: PriceSummaryData) {
        // Old rows are removed first, so repeated lookups do not stack rows. The fixed rows come
        // first in this order, and each is skipped when its value is null or empty. For example, a
        // currency of "INR" and a metal rate of "5000" give a metal-rate row that reads "INR
        // 5000".
        binding.priceSummaryContainer.removeAllViews()
        if (!summary.barcode.isNullOrEmpty())
            binding.priceSummaryContainer.addView(createSummaryRow(binding.priceSummaryContainer, getString(R.string.sku), summary.barcode))
        if (!summary.skuDesign.isNullOrEmpty())
            binding.priceSummaryContainer.addView(createSummaryRow(binding.priceSummaryContainer, getString(R.string.design_code), summary.skuDesign))
        if (!summary.certificate.isNullOrEmpty())
            binding.priceSummaryContainer.addView(createSummaryRow(binding.priceSummaryContainer, getString(R.string.certificate_no), summary.certificate))
        if (!summary.configuration.isNullOrEmpty())
            binding.priceSummaryContainer.addView(createSummaryRow(binding.priceSummaryContainer, getString(R.string.configuration), summary.configuration))
        if (!summary.metalRate.isNullOrEmpty())
            binding.priceSummaryContainer.addView(createSummaryRow(binding.priceSummaryContainer, getString(R.string.metal_rate), summary.currency + " " + summary.metalRate))

        // Server-supplied rows follow the fixed rows, in list order.
        for (summaryItem in summaryItems)
            binding.priceSummaryContainer.addView(createSummaryRow(binding.priceSummaryContainer, summaryItem.details, summaryItem.value))
    }

    /* Single summary item row */
    private fun createSummaryRow(parent: LinearLayoutCompat, name: String, value: String): View {
        val inflater = layoutInflater
        // Inflated with attachToRoot false, so the row takes the parent's layout params but is
        // added only by the caller.
        val row = inflater.inflate(R.layout.price_summary_item, parent, false)

        val nameField: TextView = row.findViewById<CustomFontTextView>(R.id.name)
        val valueField: TextView = row.findViewById<CustomFontTextView>(R.id.value)

        nameField.text = name
        valueField.text = value

        return row
    }

    /* Web api call to fetch price summary */
    private fun fetchPriceSummary(barcode: String) {
        showProgress()
        // Customer ID and session token come from the cache on every lookup, so a re-login is
        // picked up without restarting the activity.
        val customerId = PreferenceStore.getMgdCache(this).readCache("Customer ID")
        val sessionToken = PreferenceStore.getMgdCache(this).readCache("Session Token")
        // Surrounding spaces are trimmed before sending; for example, " AB123 " is sent as
        // "AB123".
        val barcode = barcode.trim()
        val country = MGDUtils.getCountryCode(this)
        val priceSummaryRequest = PriceSummaryRequest(customerId, sessionToken, barcode, country)
        val priceSummaryView: PriceSummaryView = object : PriceSummaryView {
            override fun showPriceSummary(summaryData: PriceSummaryData) {
                // The field is set before binding so the brand tap handler sees the new summary.
                priceSummary = summaryData
                dismissProgress()
                binding.priceSummary.visibility = View.VISIBLE
                bindPriceSummary(summaryData)
            }

            // hideLoading is treated as a lost connection: the alert's listener calls clearForm,
            // which returns the user to the scanner.
            override fun hideLoading() {
                dismissProgress()
                MGDUtils.showAlertWithListener(
                        this@PriceSummaryActivity, { clearForm() }, getString(R.string.price_scan),
                        getString(R.string.internet_not_available)
                )
            }

            override fun showError(errorMessage: String) {
                dismissProgress()
                // These two exact messages mean the session is no longer valid, so the user is
                // sent home instead of being shown a not-found alert.
                if (errorMessage == "Invalid Session Token" || errorMessage == "Invalid User Id")
                    resetToHome()
                else {
                    // manualEntry picks the wording of the not-found alert: typed SKU versus
                    // scanned barcode. It is set only on submit and cleared on a scan or in this branch.
                    if (manualEntry) {
                        MGDUtils.showAlertWithListener(this@PriceSummaryActivity, { clearForm() },
                                getString(R.string.price_scan),
                                getString(R.string.could_not_locate_barcode))
                        manualEntry = false
                    } else {
                        MGDUtils.showAlertWithListener(this@PriceSummaryActivity, { clearForm() },
                                getString(R.string.price_scan),
                                getString(R.string.could_not_locate_scanned_barcode))
                    }
                }
            }
        }

        // A new presenter is created for each lookup.
        val priceSummaryPresenter = PriceSummaryPresenter(this, priceSummaryView)
        priceSummaryPresenter.loadPriceSummary(priceSummaryRequest)
    }

    /* Load assurance details from the cache */
    private fun loadAssuranceList() {
        // The cached JSON is parsed into a list through a TypeToken; a null or empty string leaves
        // assuranceDetails null.
        val jsonString = PreferenceStore.getMgdCache(this).readCache("assurance list")
        if (!jsonString.isNullOrEmpty()) {
            val gson = Gson()
            val type = object : com.google.gson.reflect.TypeToken<ArrayList<AssuranceDetailsModel>>() {}.type
            assuranceDetails = gson.fromJson<List<AssuranceDetailsModel>>(jsonString, type)
        }
    }

    /* Find id of brand from the list of brands */
    private fun findBrandIndex(brandName: String): Int {
        if (brands == null) return -1
        // Locale.ROOT keeps the lowercasing independent of the device language, so "GOLD" and
        // "Gold" both match "gold". The first match wins, and it returns brandId, not the position
        // in the list.
        val brandToFind = brandName.lowercase(Locale.ROOT)
        for (imageData in brands!!) {
            val brand = imageData.brandName.lowercase(Locale.ROOT)
            if (brand == brandToFind) return imageData.brandId
        }
        return -1
    }

    /* Load list of available brands and images */
    private fun loadBrands() {
        // Only showBrandImages has a body, so a failed brand request leaves brands null.
        val imagesPresenter = ImagesPresenter(this, object : BannerView {
            override fun showBrandImages(data: Array<BrandImageData>) {
                brands = ArrayList(Arrays.asList(*data))
            }

            override fun hideLoading() {
            }

            override fun showMessage(errorMessage: String) {
            }

            override fun showError(errorMessage: String) {
            }

            override fun showBackgroundImage(data: BackgroundImageData) {
            }
        })
        // The brand request uses the user's cached country, state and city.
        imagesPresenter.loadBrandImages(PreferenceStore.getMgdCache(this).readCache("User's country"),
                PreferenceStore.getMgdCache(this).readCache("User's state"), PreferenceStore.getMgdCache(this).readCache("User's city"))
    }

    /* Bind price summary to ui views */
    private fun bindPriceSummary(summary: PriceSummaryData) {
        // The price reads as currency, a space, then the total, for example "INR 12500".
        binding.summaryPrice.text = summary.currency + " " + summary.totalAmount
        binding.summaryTitle.text = summary.description
        // An empty notes string hides the note view entirely instead of showing a blank line.
        if (summary.notes.isEmpty()) {
            binding.priceSummaryNote.visibility = View.GONE
        } else {
            binding.priceSummaryNote.visibility = View.VISIBLE
            binding.priceSummaryNote.text = summary.notes
        }

        addSummaryRows(summary.summaryItems, summary)

        // Without a brand image, the whole brand layout is hidden, which also removes its tap
        // target.
        if (!summary.brandImage.isNullOrEmpty()) {
            binding.brandImageLayout.visibility = View.VISIBLE
            binding.brandImage.setScaleType(ImageView.ScaleType.FIT_CENTER)
            binding.brandImage.loadImage(this, summary.brandImage)
        } else {
            binding.brandImageLayout.visibility = View.GONE
        }
    }
}
