/*
 * Static helpers for a purchase and customer flow. They hold the current manage data and customer
 * request as shared static state, turn server list models into display strings, and map between
 * codes, ids and display names in both directions. They also parse and format numbers and dates,
 * and prepare image files for capture and cropping. The plan and customer helpers read the session
 * fields without null checks, so they work only after the matching save call and before
 * clearSession. reorderDateParts packs a slash date into bare digits, and formatDateDisplay
 * expands those digits back into a dashed form.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import caltelin.qburst.com.caltelin.models.AdvanceManageData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStateListData;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseStoreListData;
import caltelin.qburst.com.caltelin.models.CreateCustomerRequestModel;
import caltelin.qburst.com.caltelin.models.GetAdvancePlansList;
import caltelin.qburst.com.caltelin.models.GetGovtIdCardTypesData;
import caltelin.qburst.com.caltelin.models.GetNationalityListData;
import caltelin.qburst.com.caltelin.models.GetOriginCountryListData;
import caltelin.qburst.com.caltelin.models.GetStatesData;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

import enums.DateFormatPattern;

public class AppHelper {

    /**
     * Shared session state written by saveManageData and read by every plan helper; it is null
     * until saved and again after clearSession.
     */
    public static AdvanceManageData manageData;
    /**
     * Shared the same way; the customer name and email accessors read and write it without a null
     * check.
     */
    public static CreateCustomerRequestModel customerRequest;

    /**
     * Truncates toward zero rather than rounding, so "12.7" becomes "12%"; null or empty gives "",
     * and a non-numeric string throws NumberFormatException to the caller.
     */
    public static String formatPercent(String percentage) {
        if (isNonEmpty(percentage)) {
            return  (int)Double.parseDouble(percentage)+"%";
        }
        else return "";
    }

    /**
     * Adds plan days to today's date and formats the result as dd/MM/yyyy, so "30" yields the date
     * thirty days ahead; a value Integer.parseInt rejects, such as "30.5", is caught and yields
     * "".
     */
    public static String formatValidityDate(String plan) {
        try {
            if (isNonEmpty(plan)) {
                Calendar c = Calendar.getInstance();
                SimpleDateFormat simpleFormat = new SimpleDateFormat("dd/MM/yyyy");
                c.add(Calendar.DATE, Integer.parseInt(plan));
                return simpleFormat.format(c.getTime());
            } else
                return "";
        }
        catch (Exception ex){
            Log.d("getPlanValidityDate",ex.toString());
        }
        return "";
    }

    /**
     * Scales so the longer side becomes exactly maxSize, enlarging smaller images as well, then
     * writes a JPEG at quality 90 into the app's external Pictures folder and returns that file;
     * returns null if the stream cannot be opened or a failure comes before the File is built.
     */
    public static File resizeImage(Context context, Uri imageUri, int maxSize) {
        File tempFile = null;
        try {
            // Open the input stream from the Uri
            InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
            if (inputStream == null) {
                Log.e("getResizedBitmapFile", "Failed to open input stream.");
                return null;
            }

            // Decode the image into a Bitmap
            Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

            // Calculate new dimensions while maintaining aspect ratio
            int width = originalBitmap.getWidth();
            int height = originalBitmap.getHeight();
            // Example with maxSize 800: 4000x3000 gives a ratio of 1.333, so 800x600; 3000x4000
            // gives 0.75, so 600x800. An undecodable image leaves the bitmap null, and getWidth
            // then throws into the catch below.
            float aspectRatio = (float) width / height;
            int newWidth, newHeight;
            if (aspectRatio > 1) { // Landscape
                newWidth = maxSize;
                newHeight = (int) (maxSize / aspectRatio);
            } else { // Portrait or square
                newHeight = maxSize;
                newWidth = (int) (maxSize * aspectRatio);
            }

            // Resize the Bitmap
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);

            // Generate a unique file name
            String fileName = "resized_" + System.currentTimeMillis() + ".jpg";

            // Save the resized image to a file
            File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            // tempFile is assigned before the write, so a failure while compressing still returns
            // a non-null file that may be empty or partial; saveCroppedImage uses such a file only
            // when its length is above zero.
            tempFile = new File(directory, fileName);
            if (tempFile.exists()) {
                tempFile.delete();
            }
            FileOutputStream outputStream = new FileOutputStream(tempFile);
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            outputStream.close();

            Log.d("getResizedBitmapFile", "Resized image saved to: " + tempFile.getAbsolutePath());

        } catch (Exception e) {
            Log.e("getResizedBitmapFile", "Error resizing image: " + e.toString());

        }

        return tempFile;
    }

    /**
     * Whitespace-only strings count as non-empty.
     */
    public static boolean isNonEmpty(String data) {
        return data != null && !data.isEmpty();
    }

    public static AdvanceManageData getManageData() {
        return manageData;
    }

    public static void saveManageData(AdvanceManageData data) {
        manageData = data;
    }

    public static CreateCustomerRequestModel getCustomerRequest() {
        return customerRequest;
    }

    public static void saveCustomerRequest(CreateCustomerRequestModel request) {
        customerRequest = request;
    }

    public static GetAdvancePlansList getSelectedPlan() {
        // Requires saveManageData first; the stored position indexes the plans list directly, so a
        // position out of range throws IndexOutOfBoundsException.
        return (GetAdvancePlansList) getManageData().getAdvancePlansData().getPlans().get(getManageData().getSelectedPlanPosition());

    }

    /**
     * Null or empty percentages are skipped, so result indices need not line up with the input
     * list; the list itself must be non-null.
     */
    public static List<String> getPlanPercentages(List<GetAdvancePlansList> list) {
        List<String> plans = new ArrayList<>();
        for (GetAdvancePlansList plan : list) {
            if (isNonEmpty(plan.getPercentageOfAdvance())) {
                plans.add(formatPercent(plan.getPercentageOfAdvance()));
            }
        }
        return plans;
    }

    /**
     * Collects getCountry values and skips empty ones; a null list gives an empty list.
     */
    public static List<String> getCountryCodes(List<AdvancePurchaseCountryData> list) {
        List<String> countries = new ArrayList<>();
        if (list != null) {
            for (AdvancePurchaseCountryData country : list) {
                if (isNonEmpty(country.getCountry())) {
                    countries.add(country.getCountry());
                }
            }
        }
        return countries;
    }

    /**
     * The first case-insensitive match on getCountry wins; returns null when nothing matches or
     * the list is null. countryName must be non-null whenever the list has elements.
     */
    public static String findCountryCodeByName(List<AdvancePurchaseCountryData> list, String countryName) {
        if (list != null) {
            for (AdvancePurchaseCountryData country : list) {
                if (countryName.equalsIgnoreCase(country.getCountry())) {
                    return country.getCountryCode();
                }
            }
        }
        return null;
    }

    /**
     * A null list gives an empty result, and empty names are dropped.
     */
    public static List<String> getStateNames(List<AdvancePurchaseStateListData> list) {
        List<String> stateNames = new ArrayList<>();
        if (list != null) {
            for (AdvancePurchaseStateListData state : list) {
                if (isNonEmpty(state.getStateName())) {
                    stateNames.add(state.getStateName());
                }
            }
        }
        return stateNames;
    }

    /**
     * Matches names case-insensitively and returns the state code of the first hit, or null;
     * stateName must be non-null when the list has elements.
     */
    public static String findStateIdByName(List<AdvancePurchaseStateListData> list, String stateName) {
        if (list != null) {
            for (AdvancePurchaseStateListData state : list) {
                if (stateName.equalsIgnoreCase(state.getStateName())) {
                    return state.getStateCode();
                }
            }
        }
        return null;
    }

    /**
     * Adds no empty filter, unlike the other collectors, so null or empty store names are kept and
     * result indices stay aligned with the list.
     */
    public static List<String> getStoreNames(List<AdvancePurchaseStoreListData> list) {
        List<String> stores = new ArrayList<>();
        if (list != null) {
            for (AdvancePurchaseStoreListData store : list) {
                stores.add(store.getStoreName());
            }
        }
        return stores;
    }

    /**
     * Matches store names case-insensitively and returns the first hit's code, or null when
     * nothing matches.
     */
    public static String findStoreIdByName(List<AdvancePurchaseStoreListData> list, String storeName) {
        if (list != null) {
            for (AdvancePurchaseStoreListData store : list) {
                if (storeName.equalsIgnoreCase(store.getStoreName())) {
                    return store.getStoreCode();
                }
            }
        }
        return null;
    }

    // Drops everything from the first '(' on.
    public static String trimBeforeParenthesis(String text) {
        // Example: "Gold (22K)" becomes "Gold"; trimming happens only when a '(' is present.
        return text.contains("(") ? text.split("\\(")[0].trim() : text;
    }


    /**
     * Returns the matched country's getShowOrigin flag, or false when nothing matches or the list
     * is null.
     */
    public static boolean isCountryActive(List<AdvancePurchaseCountryData> list, String countryCode) {
        if (list != null) {
            for (AdvancePurchaseCountryData country : list) {
                if (countryCode.equalsIgnoreCase(country.getCountryCode())) {
                    return country.getShowOrigin();
                }
            }
        }
        return false;
    }

    /**
     * Returns the matched country's getStatesAvailable flag, or false when nothing matches or the
     * list is null.
     */
    public static boolean isCountryPromoted(List<AdvancePurchaseCountryData> list, String countryCode) {
        if (list != null) {
            for (AdvancePurchaseCountryData country : list) {
                if (countryCode.equalsIgnoreCase(country.getCountryCode())) {
                    return country.getStatesAvailable();
                }
            }
        }
        return false;
    }
    /**
     * Matches on getCountryNameCode; the list is not null-checked, so a non-empty code with a null
     * list throws.
     */
    public static boolean isNationalityEnabled(List<GetNationalityListData> list, String countryCode) {
        if (isNonEmpty(countryCode)) {
            for (GetNationalityListData country : list) {
                if (countryCode.equalsIgnoreCase(country.getCountryNameCode())) {
                    return country.isStatesAvailable();
                }
            }
        }
        return false;
    }


    /**
     * Same lookup as isNationalityEnabled, run on the origin-country list.
     */
    public static boolean isOriginCountryEnabled(List<GetOriginCountryListData> list, String countryCode) {
        if (isNonEmpty(countryCode)) {
            for (GetOriginCountryListData country : list) {
                if (countryCode.equalsIgnoreCase(country.getCountryNameCode())) {
                    return country.isStatesAvailable();
                }
            }
        }
        return false;
    }

    /**
     * Returns the matched country's getStoresAvailable flag, or false when nothing matches.
     */
    public static boolean hasStoresAvailable(List<AdvancePurchaseCountryData> list, String countryCode) {
        if (list != null) {
            for (AdvancePurchaseCountryData country : list) {
                if (countryCode.equalsIgnoreCase(country.getCountryCode())) {
                    return country.getStoresAvailable();
                }
            }
        }
        return false;
    }

    public static boolean isIndianUser() {
        // Requires saveManageData first; the comparison with "IN" ignores case, and a null code
        // gives false.
        return getManageData().getPurchaseCountryCode() != null && getManageData().getPurchaseCountryCode().equalsIgnoreCase("IN");
    }

    public static String getSelectedPlanLabel() {
        // Joins metal rate and currency code with a space, so "5000" and "INR" become "5000 INR";
        // requires saveManageData first.
        return getManageData().getAdvancePlansData().getMetalRate() + " " + getManageData().getAdvancePlansData().getCurrencyCode();
    }

    public static String getSelectedPlanName() {
        return getManageData().getAdvancePlansData().getGateWayProvider();
    }

    /**
     * Returns 0 for null or for anything Float.parseFloat rejects, so a result of 0 cannot be told
     * apart from a real "0"; the boxed result is never null.
     */
    public static Float parseFloatOrZero(String number) {
        float value = 0.0f;
        try {
            value = Float.parseFloat(number);
        }
        catch (Exception ex){
            Log.d("isNumberData",ex.toString());
        }
        return value;
    }

    /**
     * Accepts anything Float.parseFloat accepts, including surrounding whitespace, exponents such
     * as "1e3" and "NaN"; null gives false.
     */
    public static boolean isNumeric(String number) {
        boolean result = false;
        try {
            float value = Float.parseFloat(number);
            result = true;
        }
        catch (Exception ex){
            Log.d("isNumberData",ex.toString());
        }
        return result;
    }


    /**
     * Requires saveCustomerRequest first; the value is stored in the request's govt ID number
     * field, which getCustomerName reads back.
     */
    public static void setCustomerName(String name) {
        getCustomerRequest().setGovtIdNumber(name);
    }

    /**
     * Requires saveCustomerRequest first; the value is stored in the govt ID type field, which
     * getCustomerEmail reads back.
     */
    public static void setCustomerEmail(String email) {
        getCustomerRequest().setGovtIdType(email);
    }

    public static String getCustomerName() {
        return getCustomerRequest().getGovtIdNumber();
    }

    public static String getCustomerEmail() {
        return getCustomerRequest().getGovtIdType();
    }


    /**
     * True as soon as any entry reports isIdMandatory; the list must be non-null.
     */
    public static boolean hasDefaultIdCardType(List<GetGovtIdCardTypesData> list) {
        for (GetGovtIdCardTypesData item : list) {
            if (item.isIdMandatory()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Case-insensitive substring test, so "kar" returns "Karnataka"; a null or empty state, a null
     * list or no match gives "".
     */
    public static String findFirstContaining(List<String> stateNames, String state) {
        if (isNonEmpty(state)) {
            if (stateNames != null) {
                for (String selected : stateNames) {
                    if (selected.toLowerCase().contains(state.toLowerCase())) {
                        return selected;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Maps a card name to its id, ignoring case; returns null when nothing matches.
     */
    public static String findIdCardType(List<GetGovtIdCardTypesData> list, String cardType) {
        if (isNonEmpty(cardType)) {
            if (list != null) {
                for (GetGovtIdCardTypesData selected : list) {
                    if (cardType.equalsIgnoreCase(selected.getGovtCardName())) {
                        return selected.getGovtCardId();
                    }
                }
            }
        }
        return null;
    }


    /**
     * Reverse of findIdCardType, mapping an id to its name; returns "" when nothing matches, and
     * the list and every entry's id must be non-null.
     */
    public static String findIdCardValue(List<GetGovtIdCardTypesData> list, String cardId) {
        if (isNonEmpty(cardId)) {
            for (GetGovtIdCardTypesData selected : list) {
                if (selected.getGovtCardId().toLowerCase().equals(cardId.toLowerCase())) {
                    return selected.getGovtCardName();
                }
            }
        }
        return "";
    }

    /**
     * Maps a country code to its name, ignoring case; returns "" when nothing matches, and the
     * list must be non-null.
     */
    public static String findNationalityValue(List<GetNationalityListData> list, String cardId) {
        if (isNonEmpty(cardId)) {
            for (GetNationalityListData selected : list) {
                if (selected.getCountryNameCode().toLowerCase().equals(cardId.toLowerCase())) {
                    return selected.getCountryName();
                }
            }
        }
        return "";
    }

    /**
     * Reverse of findNationalityValue, mapping a name to its code; returns "" when nothing matches
     * or the list is null.
     */
    public static String findNationalityName(List<GetNationalityListData> list, String cardId) {
        if (isNonEmpty(cardId)) {
            if (list != null) {
                for (GetNationalityListData selected : list) {
                    if (cardId.equalsIgnoreCase(selected.getCountryName())) {
                        return selected.getCountryNameCode();
                    }
                }
            }
        }
        return "";
    }


    /**
     * Maps a code to a name on the origin list; returns "" when nothing matches, and the list must
     * be non-null.
     */
    public static String findOriginCountryValue(List<GetOriginCountryListData> list, String cardId) {
        if (isNonEmpty(cardId)) {
            for (GetOriginCountryListData selected : list) {
                if (selected.getCountryNameCode().toLowerCase().equals(cardId.toLowerCase())) {
                    return selected.getCountryName();
                }
            }
        }
        return "";
    }

    /**
     * Maps a name to a code on the origin list; returns "" when nothing matches or the list is
     * null.
     */
    public static String findOriginCountryName(List<GetOriginCountryListData> list, String cardId) {
        if (isNonEmpty(cardId)) {
            if (list != null) {
                for (GetOriginCountryListData selected : list) {
                    if (cardId.equalsIgnoreCase(selected.getCountryName())) {
                        return selected.getCountryNameCode();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Compares the given value with each getStateCode and returns that entry's getStateName;
     * returns "" when nothing matches.
     */
    public static String findStateCodeByName(List<GetStatesData> list, String cardId) {
        if (isNonEmpty(cardId)) {
            for (GetStatesData selected : list) {
                if (selected.getStateCode().toLowerCase().equals(cardId.toLowerCase())) {
                    return selected.getStateName();
                }
            }
        }
        return "";
    }

    /**
     * Compares the value with each state name and returns that entry's code; returns "" when
     * nothing matches.
     */
    public static String findStateName(List<GetStatesData> list, String cardId) {
        if (isNonEmpty(cardId)) {
            if (list != null) {
                for (GetStatesData selected : list) {
                    if (cardId.equalsIgnoreCase(selected.getStateName())) {
                        return selected.getStateCode();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Containment is tested both ways, so state "New Delhi" matches city "Delhi" and "Delhi"
     * matches "Delhi NCR"; an empty city matches every state, because any string contains "".
     */
    public static String findFirstMatch(List<String> cities, String state) {
        if (isNonEmpty(state)) {
            if (cities != null) {
                for (String city : cities) {
                    if (state.toLowerCase().contains(city.toLowerCase()) || city.toLowerCase().contains(state.toLowerCase()))
                        return city;
                }
            }
        }
        return "";
    }

    /**
     * After this the getters return null, and helpers that dereference the session throw until
     * data is saved again.
     */
    public static void clearSession() {
        manageData = null;
        customerRequest = null;
    }

    /**
     * Packs a slash date into digits, day first: with "us", "12/25/2024" becomes "25122024", and
     * any other country turns "25/12/2024" into the same string. Input with no '/' gives "", two
     * parts omit the year, and dateString must be non-null.
     */
    public static String reorderDateParts(String dateString, String country) {
        String day = "", month = "", year = "";
        String[] split = new String[0];
        if (dateString.contains("/")) {
            split = dateString.split("/");
        }
        if (country != null && country.equalsIgnoreCase("us")) {
            if (split.length > 1) {
                day = split[1];
                month = split[0];
            }
        } else {
            if (split.length > 1) {
                day = split[0];
                month = split[1];
            }
        }

        if (split.length == 3) {
            year = split[2];
        }
        return day + month + year;

    }

    /**
     * Inverse of reorderDateParts: "25122024" becomes "25-12-2024", or "12-25-2024" for "us". Four
     * characters give day and month only, and fewer than four come back unchanged.
     */
    public static String formatDateDisplay(String dateString, String country) {
        String result = dateString;
        if (result == null) return "";
        if (dateString.trim().isEmpty()) return "";

        String day = "", month = "", year = "";

        if (isNonEmpty(dateString)) {
            if (dateString.length() == 4) {
                day = dateString.substring(0, 2);
                month = dateString.substring(2, 4);
            } else if (dateString.length() > 4) {
                day = dateString.substring(0, 2);
                month = dateString.substring(2, 4);
                year = dateString.substring(4);
            }
        }

        if (isNonEmpty(day) && isNonEmpty(month)) {
            if (country != null && country.equalsIgnoreCase("us")) {
                result = month + "-" + day;
            } else {
                result = day + "-" + month;
            }
            if (isNonEmpty(year)) {
                result += "-" + year;
            }
        }

        return result;
    }

    /**
     * The authority is the package name plus ".provider" and must match a FileProvider the app
     * registers; requireNonNull throws if createTempImageFile returned null.
     */
    public static Uri getImageUri(Context inContext) {
        String authority = inContext.getApplicationContext().getPackageName() + ".provider";
        return FileProvider.getUriForFile(
                inContext,
                authority,
                Objects.requireNonNull(AppHelper.createTempImageFile(inContext))
        );
    }

    /**
     * Prepares only a path and creates no file; two calls that get the same name from
     * createImageFileName share the file, and the second call deletes whatever the first left
     * there.
     */
    public static File createTempImageFile(Context context) {
        try {
            String mImageName = createImageFileName();

            File file = new File(context.getExternalFilesDir(null), mImageName);
            if (file.exists()) {
                file.delete();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins two formatted readings of the current time and appends ".jpg".
     */
    public static String createImageFileName() {
        return MGDUtils.formatNowByPattern(DateFormatPattern.DD_MM_YYYY) + MGDUtils.formatNowByPattern(DateFormatPattern.HH_MM_SS) + ".jpg";
    }

    /**
     * Copies the cropped content into a timestamped JPEG under external Pictures. Above 400000
     * bytes it is replaced by a resizeImage copy with a longest side of 800, and the first copy
     * stays on disk. On failure the partial file is deleted and null is returned.
     */
    public static File saveCroppedImage(Context context, Uri croppedUri) {
        File croppedImageFile = null;

        try {
            // Create a file to store the cropped image
            String fileName = "cropped_" + System.currentTimeMillis() + ".jpg";
            File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            croppedImageFile = new File(directory, fileName);

            // Open an input stream from the cropped Uri
            InputStream inputStream = context.getContentResolver().openInputStream(croppedUri);

            // When the stream is null nothing is written, and the returned file does not exist and
            // has length 0; try-with-resources closes both streams even if a read or write throws.
            if (inputStream != null) {
                // Open an output stream to write the cropped image to the file
                try (InputStream in = inputStream;
                     OutputStream outputStream = new FileOutputStream(croppedImageFile)) {

                // Copy the cropped image to the file
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = in.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                }
            }

            // The threshold is in bytes, about 390 KB, so a 600000-byte crop is resized.
            if(croppedImageFile.length()> 400000){
                Log.d("FileSizeBig","File size : "+croppedImageFile.length()+" bytes OR "+(croppedImageFile.length()/1024)+" KB");
                File file = resizeImage(context,Uri.fromFile(croppedImageFile),800);
                // The resized file replaces the copy only when it is non-empty, because
                // resizeImage can return an empty or partial file after a failure.
                if(file!=null && file.length()>0) {
                    Log.d("ReFileSize", "Resized file size : " + file.length() + " bytes OR " + (file.length() / 1024) + " KB");
                    croppedImageFile = file;
                }
            }
            else
                Log.d("FileSizeOK","File size : "+croppedImageFile.length()+" bytes OR "+(croppedImageFile.length()/1024)+" KB");

        } catch (Exception e) {
            Log.e("createImageFile", "Error creating image file: " + e.toString());
            if (croppedImageFile != null) {
                croppedImageFile.delete();
            }
            croppedImageFile = null;
        }

        return croppedImageFile;
    }
}
