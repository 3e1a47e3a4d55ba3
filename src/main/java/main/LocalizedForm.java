/*
 * Builds the program's interface texts as positional lists of 251 entries and writes the chosen
 * list into the inherited menus, tabs, labels, buttons, tooltips and text fields. A language code
 * in the inherited field language selects the source: loadActiveStrings rebuilds the English and
 * Persian tables in code and copies one of them into activeStrings, or hands a file path to
 * loadLanguage, which reads the file or falls back to English and resets the code. applyTexts then
 * walks activeStrings with one running index, and also copies texts it has already placed into
 * other controls. activeStrings must be filled, through loadActiveStrings or loadLanguage, before
 * applyTexts runs. englishStrings, persianStrings, fileStrings, activeStrings and language are
 * inherited state that these methods share.
 */
package main;

import java.io.IOException;

import javafx.scene.control.Tooltip;
import app.model.AppPaths;
import app.model.TextFileManager;

/**
 * Supplies the interface texts in English, Persian or a language file, and applies them to the
 * inherited controls and fields. Every table here is positional: entry i means the same text in
 * every language, and applyTexts assigns entries by position alone. Adding, removing or reordering
 * one entry therefore means changing fillEnglishStrings, the Persian table in loadActiveStrings,
 * applyTexts and the count in loadLanguage together.
 */
public abstract class LocalizedForm extends FinancialCalculatorView {
	
	//Reads a language file; falls back to English when the file has too few lines
	protected final void loadLanguage(String fileName) {
		// 251 is the number of entries in the English and the Persian table, and
		// the number of reads in applyTexts. A language file holds one text per line in the same
		// order. A file with 251 or more lines is accepted, and any lines after the 251st are
		// ignored.
		int size = 251; //Current version's strings count
		// The reader is given the path before anything else is asked of it, because both
		// countLines and getLine below act on that path.
		TextFileManager reader = new TextFileManager();
		reader.setFilePath(fileName);
		// A file with fewer lines is not read at all. The English table is filled and made active
		// instead, and language becomes "0".
		if (reader.countLines() >= size) {
			// The loop below stops when the list size is exactly 251. A list that already held
			// entries would stop early, and one holding more than 251 would never meet the
			// condition, so it must start empty.
			fileStrings.clear(); //Ensure the list is empty
			for (int i = 0; fileStrings.size() != size; i++) {
				fileStrings.add(reader.getLine(i));
			}
			// activeStrings is emptied for the same reason: the copy loop below also stops only
			// when the size is exactly 251.
			activeStrings.clear();
			//Copy
			for (int i = 0; activeStrings.size() != size; i++) {
				activeStrings.add(fileStrings.get(i));
			}
			// Storing the path makes it the language code. loadActiveStrings treats any code
			// other than "0" and "1" as a file path and loads it again through this method.
			this.language = fileName;
		} else {
			// The English table is refilled here, so this fallback works even when
			// loadActiveStrings has not yet filled it.
			this.fillEnglishStrings();
			this.activeStrings.clear();
			this.activeStrings.addAll(this.englishStrings);
			// "0" is the code that loadActiveStrings maps to English.
			this.language = "0";
		}
	}
	
	/**
	 * Fills the English table first and then the Persian one, so both hold 251 entries. It then
	 * rebuilds activeStrings from the current language code: "0" means English, "1" means Persian,
	 * and anything else is a language file path. language must be set beforehand, because a null
	 * code makes the equals call below throw NullPointerException. Both tables are emptied first,
	 * so each holds 251 entries after every call.
	 */
	protected final void loadActiveStrings() {
		// Filled on every call, so the English table exists for both the "0" branch and every
		// fallback below.
		fillEnglishStrings(); //English strings are the fallback
		// Emptied first so that repeated calls rebuild the Persian table instead of appending a
		// second copy after the first 251 entries.
		this.persianStrings.clear();
		// Entry 0. Each Persian entry sits at the same position as its English counterpart; this
		// one becomes the file menu caption in applyTexts.
		this.persianStrings.add("پرونده");
		this.persianStrings.add("جدید");
		this.persianStrings.add("ذخیره به عنوان...");
		this.persianStrings.add("خروج");
		this.persianStrings.add("ابزار");
		this.persianStrings.add("تنظیمات");
		this.persianStrings.add("رنگ ها");
		this.persianStrings.add("اندازه حروف");
		this.persianStrings.add("راهنما");
		this.persianStrings.add("نمایش راهنما");
		this.persianStrings.add("درباره این برنامه");
		this.persianStrings.add("بانک");
		this.persianStrings.add("بورس");
		this.persianStrings.add("خرید و فروش");
		this.persianStrings.add("کالا");
		this.persianStrings.add("تقسیم پول");
		this.persianStrings.add("تورم");
		this.persianStrings.add("بهره");
		this.persianStrings.add("اینترنت");
		this.persianStrings.add("وام");
		this.persianStrings.add("تلفن");
		this.persianStrings.add("مالیات");
		this.persianStrings.add("موجودی اولیه");
		this.persianStrings.add("نرخ بهره سالانه (%)");
		this.persianStrings.add("نرخ بهره سالانه ($)");
		this.persianStrings.add("حداقل موجودی برای دریافت بهره");
		this.persianStrings.add("تعداد روزهای ماه");
		this.persianStrings.add("تعداد روزهای سال");
		this.persianStrings.add("همراه با عملیات");
		// Entry 29, the calculate caption. applyTexts gives it to the bank tab's button and copies
		// that button's text to every other tab's calculate button.
		this.persianStrings.add("محاسبه");
		this.persianStrings.add("امکان محاسبه نتیجه وجود ندارد!");
		this.persianStrings.add("بهره ماه پیش");
		this.persianStrings.add("موجودی نهایی");
		this.persianStrings.add("قیمت خرید");
		this.persianStrings.add("قیمت فروش");
		this.persianStrings.add("کارمزد خرید (%)");
		this.persianStrings.add("کارمزد خرید ($)");
		this.persianStrings.add("کارمزد فروش (%)");
		this.persianStrings.add("کارمزد فروش ($)");
		this.persianStrings.add("تعداد اقلام");
		this.persianStrings.add("سود ($)");
		this.persianStrings.add("سود (%)");
		this.persianStrings.add("کارمزد خرید");
		this.persianStrings.add("کارمزد فروش");
		this.persianStrings.add("موجودی باقی مانده پس از خرید");
		this.persianStrings.add("نوع کالا");
		this.persianStrings.add("قیمت یک واحد از ارز مرجع");
		this.persianStrings.add("کالای مرجع (واحد / تعداد / قیمت)");
		this.persianStrings.add("کیفیت کالای مرجع");
		this.persianStrings.add("کالای شما (واحد / مقدار)");
		this.persianStrings.add("کیفیت کالای شما");
		this.persianStrings.add("ارزش کل کالای شما");
		this.persianStrings.add("چگالی");
		this.persianStrings.add("انرژی");
		this.persianStrings.add("طول");
		this.persianStrings.add("جرم");
		this.persianStrings.add("قدرت");
		this.persianStrings.add("حجم");
		this.persianStrings.add("عیار [K]");
		this.persianStrings.add("درصد [%]");
		this.persianStrings.add("در هزار [‰]");
		this.persianStrings.add("[g / cm³] گرم در هر سانتی متر مکعب");
		this.persianStrings.add("[g / m³] گرم در هر متر مکعب");
		this.persianStrings.add("[g / L] گرم در هر لیتر");
		this.persianStrings.add("[kg / cm³] کیلوگرم در هر سانتی متر مکعب");
		this.persianStrings.add("[kg / m³] کیلوگرم در هر متر مکعب");
		this.persianStrings.add("[kg / L] کیلوگرم در هر لیتر");
		this.persianStrings.add("[mm] میلی متر");
		this.persianStrings.add("[cm] سانتی متر");
		this.persianStrings.add("[m] متر");
		this.persianStrings.add("[in] اینچ");
		this.persianStrings.add("[ft] فوت");
		this.persianStrings.add("[yd] یارد");
		this.persianStrings.add("[g] گرم");
		this.persianStrings.add("[kg] کیلوگرم");
		this.persianStrings.add("[t] تن");
		this.persianStrings.add("[lb] پوند");
		this.persianStrings.add("اونس (تروی) [oz t]");
		this.persianStrings.add("[slug] اسلاگ");
		this.persianStrings.add("[pwt] پنی ویت");
		this.persianStrings.add("[ct] قیراط");
		this.persianStrings.add("[gr] گندم");
		this.persianStrings.add("[J] ژول");
		this.persianStrings.add("[kJ] کیلو ژول");
		this.persianStrings.add("[GJ] گیگا ژول");
		this.persianStrings.add("[W•h] وات ساعت");
		this.persianStrings.add("[kW•h] کیلو وات ساعت");
		this.persianStrings.add("[Btu] واحد حرارتی بریتانیا");
		this.persianStrings.add("[MBtu] هزار واحد حرارتی بریتانیا");
		this.persianStrings.add("[W] وات");
		this.persianStrings.add("[kW] کیلو وات");
		this.persianStrings.add("[V•A] ولت آمپر");
		this.persianStrings.add("[kV•A] کیلو ولت آمپر");
		this.persianStrings.add("[Btu / h] واحد حرارتی بریتانیا در هر ساعت");
		this.persianStrings.add("[MBtu / h] هزار واحد حرارتی بریتانیا در هر ساعت");
		this.persianStrings.add("[cc] سانتی متر مکعب");
		this.persianStrings.add("[m³] متر مکعب");
		this.persianStrings.add("[ft³] فوت مکعب");
		this.persianStrings.add("[l] لیتر");
		this.persianStrings.add("گالون (ایالات متحده) [gal]");
		this.persianStrings.add("گالون (بریتانیا) [gal]");
		this.persianStrings.add("بشکه (نفت) [bbl]");
		this.persianStrings.add("بشکه (ایالات متحده) [bbl]");
		this.persianStrings.add("بشکه (بریتانیا) [bbl]");
		this.persianStrings.add("کل موجودی باقی مانده بین گروه ها");
		this.persianStrings.add("کل موجودی باقی مانده بین نفرات");
		this.persianStrings.add("کل موجودی باقی مانده");
		this.persianStrings.add("شماره گروه");
		this.persianStrings.add("تعداد نفرات");
		this.persianStrings.add("موجودی یک نفر");
		this.persianStrings.add("موجودی تمام نفرات");
		this.persianStrings.add("موجودی باقی مانده");
		this.persianStrings.add("نرخ تورم (%)");
		this.persianStrings.add("نرخ تورم ($)");
		this.persianStrings.add("تعداد دوره ها");
		this.persianStrings.add("نوع محاسبه");
		this.persianStrings.add("تعداد سال ها");
		this.persianStrings.add("تعداد دوره های زمانی");
		this.persianStrings.add("روز");
		this.persianStrings.add("هفته");
		this.persianStrings.add("ماه");
		this.persianStrings.add("فصل");
		this.persianStrings.add("نیم سال");
		this.persianStrings.add("سال");
		this.persianStrings.add("تعداد روزها در هر سال");
		this.persianStrings.add("تعداد هفته ها در هر سال");
		this.persianStrings.add("تعداد ماه ها در هر سال");
		this.persianStrings.add("تعداد فصل ها در هر سال");
		this.persianStrings.add("نوع بهره");
		this.persianStrings.add("بهره مرکب");
		this.persianStrings.add("بهره ساده");
		this.persianStrings.add("تعداد دوره ترکیب در هر سال");
		this.persianStrings.add("ترکیب پیوسته");
		this.persianStrings.add("تعداد کل روزها برای این سرویس");
		this.persianStrings.add("امروز");
		this.persianStrings.add("حجم کل پهنای باند اینترنت");
		this.persianStrings.add("کیلوبایت [KB]");
		this.persianStrings.add("مگابایت [MB]");
		this.persianStrings.add("گیگابایت [GB]");
		this.persianStrings.add("ترابایت [TB]");
		this.persianStrings.add("حجم مصرف شده");
		this.persianStrings.add("حجم باقی مانده");
		this.persianStrings.add("حجم مازاد");
		this.persianStrings.add("کمبود حجم");
		this.persianStrings.add("روز (اینترنت)");
		this.persianStrings.add("متوسط مصرف تا قبل از پایان این سرویس");
		this.persianStrings.add("در این وضعیت");
		this.persianStrings.add("در وضعیت عادی");
		this.persianStrings.add("مقدار وام");
		this.persianStrings.add("تراز باقی مانده وام");
		this.persianStrings.add("تعداد پرداخت ها");
		this.persianStrings.add("مقدار پرداخت");
		// Entry 152 repeats the meaning of entry 116. The two stay separate entries because
		// applyTexts reads each position on its own, one for the inflation tab and one for the
		// loan tab.
		this.persianStrings.add("تعداد سال ها");
		this.persianStrings.add("تعداد پرداخت های انجام شده");
		this.persianStrings.add("تعداد پرداخت ها در هر سال");
		this.persianStrings.add("کل زمان سرویس تلفن");
		this.persianStrings.add("ثانیه [s]");
		this.persianStrings.add("دقیقه [min]");
		this.persianStrings.add("ساعت [hr]");
		this.persianStrings.add("زمان مصرف شده");
		this.persianStrings.add("زمان باقی مانده");
		this.persianStrings.add("زمان مازاد");
		this.persianStrings.add("کمبود زمان");
		this.persianStrings.add("روز (تلفن)");
		this.persianStrings.add("نرخ مالیات (%)");
		this.persianStrings.add("نرخ مالیات ($)");
		this.persianStrings.add("مالکیت (%)");
		this.persianStrings.add("مقدار مالیات");
		this.persianStrings.add("ارزش نهایی");
		this.persianStrings.add("عملیات");
		this.persianStrings.add("نوع عملیات");
		this.persianStrings.add("واریز");
		this.persianStrings.add("برداشت");
		this.persianStrings.add("واریز شماره");
		this.persianStrings.add("برداشت شماره");
		this.persianStrings.add("مقدار");
		this.persianStrings.add("کارمزد (%)");
		this.persianStrings.add("کارمزد ($)");
		this.persianStrings.add("موجودی در این روز");
		this.persianStrings.add("بعدی");
		this.persianStrings.add("خطای برداشت");
		this.persianStrings.add("موجودی باقی مانده برای درخواست شما کافی نیست.");
		this.persianStrings.add("گروه ها");
		this.persianStrings.add("بانک اطلاعاتی");
		this.persianStrings.add("حذف از بانک اطلاعاتی");
		this.persianStrings.add("ذخیره در بانک اطلاعاتی");
		this.persianStrings.add("خطا");
		this.persianStrings.add("شما هیچ موردی را انتخاب نکردید.");
		this.persianStrings.add("حذف مورد");
		this.persianStrings.add("آیا مطمئن هستید که می خواهید حذف کنید؟");
		this.persianStrings.add("بله");
		this.persianStrings.add("خیر");
		this.persianStrings.add("خطای نتیجه");
		this.persianStrings.add("نتیجه محاسبه نشده است.");
		this.persianStrings.add("ذخیره مورد");
		this.persianStrings.add("برای این مورد، یک اسم وارد کنید.");
		this.persianStrings.add("نام خالی");
		this.persianStrings.add("نمی توانید یک نام خالی را ذخیره کنید.");
		this.persianStrings.add("جستجو");
		this.persianStrings.add("ویرایش");
		this.persianStrings.add("حذف");
		this.persianStrings.add("ذخیره");
		this.persianStrings.add("انتخاب همه");
		this.persianStrings.add("صفحه اصلی");
		this.persianStrings.add("جستجو فقط برای این عبارت");
		this.persianStrings.add("حساس به حروف");
		this.persianStrings.add("تایید");
		this.persianStrings.add("لغو");
		this.persianStrings.add("برای این مورد، یک نام وارد کنید:");
		this.persianStrings.add("فقط یک مورد را برای ویرایش انتخاب کنید.");
		// Entry 210 repeats entry 183. applyTexts reads this position and discards it, but the
		// entry must stay so that later positions keep their meaning.
		this.persianStrings.add("بانک اطلاعاتی");
		this.persianStrings.add("سند");
		this.persianStrings.add("زبان نشانه گذاری ابر متن");
		this.persianStrings.add("صفحه گسترده");
		this.persianStrings.add("متن");
		this.persianStrings.add("زبان های رسمی");
		this.persianStrings.add("زبان های ترجمه شده");
		this.persianStrings.add("انتخاب فایل");
		this.persianStrings.add("نوشتار فایل خروجی");
		this.persianStrings.add("پس زمینه فایل خروجی");
		this.persianStrings.add("نوع گرد کردن");
		this.persianStrings.add("همیشه بیشترین");
		this.persianStrings.add("بالا");
		this.persianStrings.add("مساوی");
		this.persianStrings.add("پایین");
		this.persianStrings.add("همیشه کمترین");
		this.persianStrings.add("تعداد ارقام پس از ممیز اعشاری");
		this.persianStrings.add("گروه بندی اعداد");
		this.persianStrings.add("تعداد موارد هر صفحه در بانک اطلاعاتی (کمتر، سرعت بارگزاری را بیشتر می کند)");
		this.persianStrings.add("پیش فرض");
		this.persianStrings.add("خطای دیسک محلی");
		this.persianStrings.add("دیسک محلی را بررسی کنید یا دوباره امتحان کنید. برنامه نتوانست به اطلاعات این محل دسترسی پیدا کند:");
		this.persianStrings.add("خطای اطلاعات ورودی");
		this.persianStrings.add("اطلاعات ورودی شما صحیح نیست.");
		this.persianStrings.add("شماره صفحه");
		this.persianStrings.add("کوچکترین");
		this.persianStrings.add("کوچکتر");
		this.persianStrings.add("کوچک");
		this.persianStrings.add("متوسط");
		this.persianStrings.add("بزرگ");
		this.persianStrings.add("بزرگتر");
		this.persianStrings.add("بزرگترین");
		this.persianStrings.add("سیاه");
		this.persianStrings.add("آبی");
		this.persianStrings.add("قهوه ای");
		this.persianStrings.add("سبز");
		this.persianStrings.add("نارنجی");
		this.persianStrings.add("بنفش");
		this.persianStrings.add("سفید");
		this.persianStrings.add("به روز رسانی");
		// Entry 250, the last one. It is what applyTexts reads in its final step.
		this.persianStrings.add("نسخه جدید این برنامه منتشر شده است.");
		// Emptied once here, so each branch below only appends, and in the "0" and "1" branches
		// activeStrings ends with exactly 251 entries.
		this.activeStrings.clear();
		
		// "0" and "1" are the two built-in codes. Any other string, including an empty one, is
		// taken as a language file path.
		if (language.equals("0")) {
			for (String item : this.englishStrings) {
				this.activeStrings.add(item);
			}
		} else if (language.equals("1")) {
			for (String item : this.persianStrings) {
				this.activeStrings.add(item);
			}
		} else {
			// If either call fails, or the file is gone, the code falls back to English.
			try {
				// loadLanguage clears activeStrings again and sets language to the path, or to "0"
				// when the file has fewer than 251 lines.
				if (AppPaths.fileExists(language)) {
					loadLanguage(language);
				} else {
					// No clear is needed here, because activeStrings was already emptied above and
					// nothing has been added since.
					language = "0"; //English
					activeStrings.addAll(englishStrings);
				}
			} catch (Exception error) {
				
				language = "0"; //English
				
				// Cleared again because an exception inside loadLanguage may come after part of
				// the file has already been copied into activeStrings. Without this, English would
				// be appended after those entries.
				activeStrings.clear();
				for (String item : englishStrings) {
					activeStrings.add(item);
				}
				
			}
		}
		
	}
	
	/**
	 * Builds the 251 reference entries that the Persian table and language files follow. Both
	 * loadActiveStrings and the fallback in loadLanguage call it, so it must fill the table
	 * completely without relying on any earlier state.
	 */
	protected final void fillEnglishStrings() {
		// Without this clear, a second call would append another 251 entries, and the size checks
		// in loadLanguage would no longer match.
		this.englishStrings.clear();
		//Main menu
		this.englishStrings.add("File");
		this.englishStrings.add("New");
		this.englishStrings.add("Save as...");
		this.englishStrings.add("Exit");
		this.englishStrings.add("Tools");
		this.englishStrings.add("Settings");
		this.englishStrings.add("Colors");
		this.englishStrings.add("Font size");
		this.englishStrings.add("Help");
		this.englishStrings.add("View Help");
		this.englishStrings.add("About this program");
		//Tabs
		this.englishStrings.add("Bank");
		this.englishStrings.add("Bourse");
		this.englishStrings.add("Buy and Sell");
		this.englishStrings.add("Commodity");
		this.englishStrings.add("Dividing Money");
		this.englishStrings.add("Inflation");
		this.englishStrings.add("Interest");
		this.englishStrings.add("Internet");
		this.englishStrings.add("Loan");
		this.englishStrings.add("Phone");
		this.englishStrings.add("Tax");
		//Bank (tab)
		this.englishStrings.add("Initial amount");
		this.englishStrings.add("Annual interest rate (%)");
		this.englishStrings.add("Annual interest rate ($)");
		this.englishStrings.add("Minimum amount to receive interest");
		this.englishStrings.add("Number of days in month");
		this.englishStrings.add("Number of days in year");
		this.englishStrings.add("Together with operations");
		// Index 29. It is the only calculate caption in the table; applyTexts copies it to the
		// other tabs' calculate buttons through getText.
		this.englishStrings.add("Calculate");
		// Index 30. It is stored in cannotCalculateMessage instead of being set on a control.
		this.englishStrings.add("Result cannot be calculated!");
		this.englishStrings.add("Last month interest");
		this.englishStrings.add("Final amount");
		//Bourse
		this.englishStrings.add("Buy price");
		this.englishStrings.add("Sell price");
		this.englishStrings.add("Buy commission (%)");
		this.englishStrings.add("Buy commission ($)");
		this.englishStrings.add("Sell commission (%)");
		this.englishStrings.add("Sell commission ($)");
		this.englishStrings.add("Number of items");
		this.englishStrings.add("Profit ($)");
		this.englishStrings.add("Profit (%)");
		this.englishStrings.add("Buy commission");
		this.englishStrings.add("Sell commission");
		this.englishStrings.add("Remaining amount after buy");
		//Commodity
		this.englishStrings.add("Type of commodity");
		this.englishStrings.add("Price of one unit of the reference currency");
		this.englishStrings.add("Reference commodity (Price / Number / Unit)");
		this.englishStrings.add("Quality of reference commodity");
		this.englishStrings.add("Your commodity (Quantity / Unit)");
		this.englishStrings.add("Quality of your commodity");
		this.englishStrings.add("Total value of your commodity");
		//Commodity categories
		this.englishStrings.add("Density");
		this.englishStrings.add("Energy");
		this.englishStrings.add("Length");
		this.englishStrings.add("Mass");
		this.englishStrings.add("Power");
		this.englishStrings.add("Volume");
		//Concentration units
		this.englishStrings.add("Karat [K]");
		this.englishStrings.add("Percent [%]");
		this.englishStrings.add("Per thousand [‰]");
		//Density units
		this.englishStrings.add("Gram per cubic centimeter [g / cm³]");
		this.englishStrings.add("Gram per cubic meter [g / m³]");
		this.englishStrings.add("Gram per liter [g / L]");
		this.englishStrings.add("Kilogram per cubic centimeter [kg / cm³]");
		this.englishStrings.add("Kilogram per cubic meter [kg / m³]");
		this.englishStrings.add("Kilogram per liter [kg / L]");
		//Length units
		this.englishStrings.add("Millimeter [mm]");
		this.englishStrings.add("Centimeter [cm]");
		this.englishStrings.add("Meter [m]");
		this.englishStrings.add("Inch [in]");
		this.englishStrings.add("Foot [ft]");
		this.englishStrings.add("Yard [yd]");
		//Mass units
		this.englishStrings.add("Gram [g]");
		this.englishStrings.add("Kilogram [kg]");
		this.englishStrings.add("Ton [t]");
		this.englishStrings.add("Pound [lb]");
		this.englishStrings.add("Ounce (troy) [oz t]");
		this.englishStrings.add("Slug [slug]");
		this.englishStrings.add("Pennyweight [pwt]");
		this.englishStrings.add("Carat [ct]");
		this.englishStrings.add("Grain [gr]");
		//Energy units
		this.englishStrings.add("Joule [J]");
		this.englishStrings.add("Kilojoule [kJ]");
		this.englishStrings.add("Gigajoule [GJ]");
		this.englishStrings.add("Watt hour [W•h]");
		this.englishStrings.add("Kilowatt hour [kW•h]");
		this.englishStrings.add("British thermal unit [Btu]");
		this.englishStrings.add("Thousand British thermal unit [MBtu]");
		//Power units
		this.englishStrings.add("Watt [W]");
		this.englishStrings.add("Kilowatt [kW]");
		this.englishStrings.add("Volt ampere [V•A]");
		this.englishStrings.add("Kilovolt ampere [kV•A]");
		this.englishStrings.add("British thermal unit per hour [Btu / h]");
		this.englishStrings.add("Thousand British thermal unit per hour [MBtu / h]");
		//Volume units
		this.englishStrings.add("Cubic centimeter [cc]");
		this.englishStrings.add("Cubic meter [m³]");
		this.englishStrings.add("Cubic foot [ft³]");
		this.englishStrings.add("Liter [l]");
		this.englishStrings.add("Gallon (United States) [gal]");
		this.englishStrings.add("Gallon (United Kingdom) [gal]");
		this.englishStrings.add("Barrel (Oil) [bbl]");
		this.englishStrings.add("Barrel (United States) [bbl]");
		this.englishStrings.add("Barrel (United Kingdom) [bbl]");
		//Dividing Money (Tab)
		this.englishStrings.add("Total remained amount between groups");
		this.englishStrings.add("Total remained amount between persons");
		this.englishStrings.add("Total remained amount");
		this.englishStrings.add("Group number");
		this.englishStrings.add("Number of persons");
		this.englishStrings.add("Amount of a person");
		this.englishStrings.add("Amount of all persons");
		this.englishStrings.add("Remained amount");
		//Inflation (Tab)
		this.englishStrings.add("Inflation rate (%)");
		this.englishStrings.add("Inflation rate ($)");
		this.englishStrings.add("Number of periods");
		this.englishStrings.add("Type of calculation");
		this.englishStrings.add("Number of years");
		this.englishStrings.add("Number of time periods");
		//Interest (Tab)
		this.englishStrings.add("Day");
		this.englishStrings.add("Week");
		this.englishStrings.add("Month");
		this.englishStrings.add("Season");
		this.englishStrings.add("Half year");
		this.englishStrings.add("Year");
		this.englishStrings.add("Number of days per year");
		this.englishStrings.add("Number of weeks per year");
		this.englishStrings.add("Number of months per year");
		this.englishStrings.add("Number of seasons per year");
		this.englishStrings.add("Type of interest");
		this.englishStrings.add("Compound interest");
		this.englishStrings.add("Simple interest");
		this.englishStrings.add("Number of compounding periods per year");
		this.englishStrings.add("Continous compounding");
		//Internet (Tab)
		this.englishStrings.add("Total number of days for this service");
		this.englishStrings.add("Today");
		this.englishStrings.add("Total volume of internet bandwidth");
		this.englishStrings.add("Kilobyte [KB]");
		this.englishStrings.add("Megabyte [MB]");
		this.englishStrings.add("Gigabyte [GB]");
		this.englishStrings.add("Terabyte [TB]");
		this.englishStrings.add("Consumed volume");
		this.englishStrings.add("Remained volume");
		this.englishStrings.add("Excess of volume");
		this.englishStrings.add("Shortage of volume");
		this.englishStrings.add("Day (Internet)");
		this.englishStrings.add("Average usage before end of this service");
		this.englishStrings.add("In this situation");
		this.englishStrings.add("In normal situation");
		//loan (Tab)
		this.englishStrings.add("Loan amount");
		this.englishStrings.add("Remaining balance on loan");
		this.englishStrings.add("Number of payments");
		this.englishStrings.add("Payment amount");
		// Index 152, the loan tab's own copy of the text at index 116. Removing either would shift
		// every later entry by one.
		this.englishStrings.add("Number of years");
		this.englishStrings.add("Number of payments made");
		this.englishStrings.add("Number of payments per year");
		//Phone (Tab)
		this.englishStrings.add("Total time of phone service");
		this.englishStrings.add("Second [s]");
		this.englishStrings.add("Minute [min]");
		this.englishStrings.add("Hour [hr]");
		this.englishStrings.add("Consumed time");
		this.englishStrings.add("Remained time");
		this.englishStrings.add("Excess of time");
		this.englishStrings.add("Shortage of time");
		this.englishStrings.add("Day (Phone)");
		//Tax (Tab)
		this.englishStrings.add("Tax rate (%)");
		this.englishStrings.add("Tax rate ($)");
		this.englishStrings.add("Ownership (%)");
		this.englishStrings.add("Quantity of tax");
		this.englishStrings.add("Final value");
		//Operations
		this.englishStrings.add("Operations");
		this.englishStrings.add("Type of operation");
		this.englishStrings.add("Deposit");
		this.englishStrings.add("Withdraw");
		this.englishStrings.add("Deposit number");
		this.englishStrings.add("Withdraw number");
		this.englishStrings.add("Quantity");
		this.englishStrings.add("Commission (%)");
		this.englishStrings.add("Commission ($)");
		this.englishStrings.add("Amount in this day");
		this.englishStrings.add("Next");
		//Other messages
		this.englishStrings.add("Withdraw error");
		this.englishStrings.add("Remaining amount isn't enough for your request.");
		//Database window
		this.englishStrings.add("Groups");
		// Index 183, the first of three entries that become tooltips; applyTexts copies them to
		// the numbered database buttons.
		this.englishStrings.add("Database");
		this.englishStrings.add("Delete from database");
		this.englishStrings.add("Save to database");
		//Database messages
		this.englishStrings.add("Error");
		this.englishStrings.add("You didn't selected any item.");
		// Index 188 is read and thrown away by applyTexts. Deleting this entry would shift every
		// later text, and the file format, by one.
		this.englishStrings.add("Delete item");
		this.englishStrings.add("Are you sure you want to delete?");
		this.englishStrings.add("Yes");
		this.englishStrings.add("No");
		this.englishStrings.add("Result error");
		this.englishStrings.add("Result is not calculated.");
		// Index 194, also read and discarded by applyTexts, for the same alignment reason.
		this.englishStrings.add("Save item");
		this.englishStrings.add("Enter a name for this item.");
		this.englishStrings.add("Empty name");
		this.englishStrings.add("You cannot save an empty name.");
		//User Interface
		this.englishStrings.add("Search");
		this.englishStrings.add("Edit");
		this.englishStrings.add("Delete");
		this.englishStrings.add("Save");
		this.englishStrings.add("Select All");
		//Help
		this.englishStrings.add("Main page");
		//Search window
		this.englishStrings.add("Search only this text");
		this.englishStrings.add("Case sensitive");
		this.englishStrings.add("OK");
		this.englishStrings.add("Cancel");
		//Others
		this.englishStrings.add("Enter a new name for this item:");
		this.englishStrings.add("Select only one item to edit.");
		//Save as
		this.englishStrings.add("Database");
		this.englishStrings.add("Document");
		this.englishStrings.add("Hypertext Markup Language");
		this.englishStrings.add("Spreadsheet");
		this.englishStrings.add("Text");
		//Settings
		this.englishStrings.add("Official language");
		this.englishStrings.add("Translated language");
		this.englishStrings.add("Select file");
		this.englishStrings.add("Output file context");
		this.englishStrings.add("Output file background");
		this.englishStrings.add("Type of rounding");
		// Indices 221 to 225 are the five rounding choices. applyTexts reads them with a loop
		// fixed at five passes, so this group must stay at exactly five entries.
		this.englishStrings.add("Always maximum");
		this.englishStrings.add("Up");
		this.englishStrings.add("Even");
		this.englishStrings.add("Down");
		this.englishStrings.add("Always minimum");
		this.englishStrings.add("Number of digits after decimal point");
		this.englishStrings.add("Digit grouping");
		this.englishStrings.add("Number of items per page in database (Lower, make loading faster)");
		this.englishStrings.add("Default");
		//Other messages
		this.englishStrings.add("Local disk error");
		this.englishStrings.add("Check local disk or try again. Program cannot access to data in this location:");
		//Input data
		this.englishStrings.add("Input data error");
		this.englishStrings.add("Your input data are not correct.");
		//Database pages
		this.englishStrings.add("Page number");
		//Font sizes
		this.englishStrings.add("Smallest");
		this.englishStrings.add("Smaller");
		this.englishStrings.add("Small");
		this.englishStrings.add("Medium");
		this.englishStrings.add("Large");
		this.englishStrings.add("Larger");
		this.englishStrings.add("Largest");
		//Colors
		this.englishStrings.add("Black");
		this.englishStrings.add("Blue");
		this.englishStrings.add("Brown");
		this.englishStrings.add("Green");
		this.englishStrings.add("Orange");
		this.englishStrings.add("Violet");
		this.englishStrings.add("White");
		//Update
		this.englishStrings.add("Update");
		// Index 250, the final entry, which makes the table 251 entries long and matches the count
		// in loadLanguage.
		this.englishStrings.add("The new version of this program has been released.");
	}
	
	/**
	 * Gives each text-bearing member one entry of activeStrings in table order. Many controls
	 * instead copy a text already set earlier in this method through getText, so the blocks depend
	 * on their order: for example, every calculate button copies monthCalculateButton, which is
	 * set in the Bank block. activeStrings needs at least 251 entries, or List.get throws
	 * IndexOutOfBoundsException partway through and leaves later controls with their old texts.
	 */
	protected final void applyTexts() {
		// index starts at 0 and rises by one with each read, including the discarded reads below.
		// By the last statement it is 250.
		int index = 0;
		//Main menu
		this.fileMenu.setText(activeStrings.get(index++));
		this.newItem.setText(activeStrings.get(index++));
		this.saveAsItem.setText(activeStrings.get(index++));
		this.exitItem.setText(activeStrings.get(index++));
		this.toolsMenu.setText(activeStrings.get(index++));
		this.settingsItem.setText(activeStrings.get(index++));
		this.colorsMenu.setText(activeStrings.get(index++));
		this.fontSizeMenu.setText(activeStrings.get(index++));
		this.helpMenu.setText(activeStrings.get(index++));
		this.viewHelpItem.setText(activeStrings.get(index++));
		this.aboutItem.setText(activeStrings.get(index++));
		
		//Tabs
		this.bankTab.setText(activeStrings.get(index++));
		this.bourseTab.setText(activeStrings.get(index++));
		this.buySellTab.setText(activeStrings.get(index++));
		this.commodityTab.setText(activeStrings.get(index++));
		this.dividingTab.setText(activeStrings.get(index++));
		this.inflationTab.setText(activeStrings.get(index++));
		this.interestTab.setText(activeStrings.get(index++));
		this.internetTab.setText(activeStrings.get(index++));
		this.loanTab.setText(activeStrings.get(index++));
		this.phoneTab.setText(activeStrings.get(index++));
		this.taxTab.setText(activeStrings.get(index++));
		
		//Bank
		this.bankAmountLabel.setText(activeStrings.get(index++));
		// The two rate texts, indices 23 and 24, go into an array rather than onto a label. Other
		// tabs later copy element 0, "Annual interest rate (%)" in English, onto their rate
		// labels.
		this.rateTypeTexts[0] = activeStrings.get(index++);
		this.rateTypeTexts[1] = activeStrings.get(index++);
		this.minimumBalanceLabel.setText(activeStrings.get(index++));
		this.daysInMonthLabel.setText(activeStrings.get(index++));
		this.daysInYearLabel.setText(activeStrings.get(index++));
		this.operationsCheckBox.setText(activeStrings.get(index++));
		// Index 29. Every later calculate caption is copied from this button, so this line must
		// stay ahead of those copies.
		this.monthCalculateButton.setText(activeStrings.get(index++));
		//Bank messages
		this.cannotCalculateMessage = activeStrings.get(index++);
		this.monthInterestLabel.setText(activeStrings.get(index++));
		this.monthFinalLabel.setText(activeStrings.get(index++));
		
		//copy
		for (int i = 0; i < commissionTypeTexts.length; i++) {
			commissionTypeTexts[i] = this.rateTypeTexts[i];
		}
		// principalLabel reads no entry of its own; it shows index 22, "Initial amount" in
		// English, through the bank label.
		principalLabel.setText(this.bankAmountLabel.getText());
		
		//Bourse texts
		this.buyPriceLabel.setText(activeStrings.get(index++));
		this.sellPriceLabel.setText(activeStrings.get(index++));
		//For bottom labels
		this.buyCommissionTexts[0] = activeStrings.get(index++);
		this.buyCommissionTexts[1] = activeStrings.get(index++);
		this.sellCommissionTexts[0] = activeStrings.get(index++);
		this.sellCommissionTexts[1] = activeStrings.get(index++);
		// The bourse calculate button takes its caption from the bank button instead of consuming
		// an index, which is why the table has only one calculate entry.
		this.bourseCalculateButton.setText(monthCalculateButton.getText());
		this.numberOfItemsLabel.setText(activeStrings.get(index++));
		this.resultDollarLabel.setText(activeStrings.get(index++));
		this.resultPercentLabel.setText(activeStrings.get(index++));
		
		//Result section
		this.buyCommissionLabel.setText(activeStrings.get(index++));
		this.sellCommissionLabel.setText(activeStrings.get(index++));
		this.remainedAmountLabel.setText(activeStrings.get(index++));
		
		//Buy and Sell (copies of the bourse texts)
		bourseFinalLabel.setText(monthFinalLabel.getText());
		buySellNumberOfItemsLabel.setText(this.numberOfItemsLabel.getText());
		buySellBuyPriceLabel.setText(buyPriceLabel.getText());
		buySellSellPriceLabel.setText(sellPriceLabel.getText());
		buySellBuyCommissionTexts[0] = buyCommissionTexts[0];
		buySellBuyCommissionTexts[1] = buyCommissionTexts[1];
		buySellSellCommissionTexts[0] = sellCommissionTexts[0];
		buySellSellCommissionTexts[1] = sellCommissionTexts[1];
		buySellCalculateButton.setText(monthCalculateButton.getText());
		buySellResultDollarLabel.setText(resultDollarLabel.getText());
		buySellResultPercentLabel.setText(this.resultPercentLabel.getText());
		buySellBuyCommissionLabel.setText(buyCommissionLabel.getText());
		buySellSellCommissionLabel.setText(this.sellCommissionLabel.getText());
		// The amount label copies principalLabel, so it shows the same "Initial amount" text as
		// the bank tab.
		buySellAmountLabel.setText(principalLabel.getText());
		// bourseFinalLabel was set four lines above to the final amount text, so this remaining
		// label shows that text too.
		buySellRemainedLabel.setText(bourseFinalLabel.getText());
		
		//Commodity
		this.typeLabel.setText(activeStrings.get(index++));
		this.referencePriceLabel.setText(activeStrings.get(index++));
		this.referenceLabel.setText(activeStrings.get(index++));
		this.referenceQualityLabel.setText(activeStrings.get(index++));
		this.yourLabel.setText(activeStrings.get(index++));
		this.yourQualityLabel.setText(activeStrings.get(index++));
		this.totalValueLabel.setText(activeStrings.get(index++));
		commodityCalculateButton.setText(monthCalculateButton.getText());
		
		//Units of measurement
		for (int i = 0; i < categoryItems.length; i++) {
			this.categoryItems[i] = activeStrings.get(index++);
		}
		for (int i = 0; i < concentrationUnits.length; i++) {
			this.concentrationUnits[i] = activeStrings.get(index++);
		}
		for (int i = 0; i < densityUnits.length; i++) {
			this.densityUnits[i] = activeStrings.get(index++);
		}
		for (int i = 0; i < lengthUnits.length; i++) {
			this.lengthUnits[i] = activeStrings.get(index++);
		}
		for (int i = 0; i < massUnits.length; i++) {
			this.massUnits[i] = activeStrings.get(index++);
		}
		for (int i = 0; i < energyUnits.length; i++) {
			this.energyUnits[i] = activeStrings.get(index++);
		}
		for (int i = 0; i < powerUnits.length; i++) {
			this.powerUnits[i] = activeStrings.get(index++);
		}
		for (int i = 0; i < volumeUnits.length; i++) {
			this.volumeUnits[i] = activeStrings.get(index++);
		}
		
		//Dividing money
		dividingAmountLabel.setText(this.bankAmountLabel.getText()); //amount
		dividingCalculateButton.setText(monthCalculateButton.getText()); //calculate button
		totalRemainedGroupsLabel.setText(activeStrings.get(index++));
		totalRemainedPersonsLabel.setText(activeStrings.get(index++));
		totalRemainedLabel.setText(activeStrings.get(index++));
		groupNumberLabel.setText(activeStrings.get(index++));
		numberOfPersonsLabel.setText(activeStrings.get(index++));
		personAmountLabel.setText(activeStrings.get(index++));
		allPersonsAmountLabel.setText(activeStrings.get(index++));
		dividingRemainedLabel.setText(activeStrings.get(index++));
		
		//Inflation
		inflationAmountLabel.setText(this.bankAmountLabel.getText());
		inflationRateTexts[0] = activeStrings.get(index++);
		inflationRateTexts[1] = activeStrings.get(index++);
		numberOfPeriodsLabel.setText(activeStrings.get(index++));
		inflationCalculateButton.setText(monthCalculateButton.getText());
		inflationFinalLabel.setText(monthFinalLabel.getText());
		calculationTypeLabel.setText(activeStrings.get(index++));
		// Builds the four calculation choices. In English they become "Annual interest rate (%)",
		// "Final amount", "Initial amount" and, from index 116, "Number of years". Only element 3
		// consumes an entry.
		calculationTypes[0] = this.rateTypeTexts[0];
		calculationTypes[1] = monthFinalLabel.getText();
		calculationTypes[2] = this.bankAmountLabel.getText();
		calculationTypes[3] = activeStrings.get(index++);
		interestInitialAmountLabel.setText(this.bankAmountLabel.getText());
		interestFinalAmountLabel.setText(monthFinalLabel.getText());
		timePeriodsLabel.setText(activeStrings.get(index++));
		
		//Interest
		for (int i = 0; i < periodNames.length; i++) {
			periodNames[i] = activeStrings.get(index++);
		}
		for (int i = 0; i < periodsPerYearTexts.length; i++) {
			periodsPerYearTexts[i] = activeStrings.get(index++);
		}
		// The label starts with element 0, the per-day text. Other elements of the array stay
		// available for code that changes this label later.
		periodsPerYearLabel.setText(periodsPerYearTexts[0]);
		interestTypeLabel.setText(activeStrings.get(index++));
		for (int i = 0; i < interestTypes.length; i++) {
			interestTypes[i] = activeStrings.get(index++);
		}
		interestRateLabel.setText(this.rateTypeTexts[0]);
		// With two elements this reads indices 131 and 132. Element 0 is later reused as the first
		// payments-per-year text on the loan tab.
		for (int i = 0; i < compoundingTypes.length; i++) {
			compoundingTypes[i] = activeStrings.get(index++);
		}
		interestCalculateButton.setText(monthCalculateButton.getText());
		
		//Internet
		internetRateLabel.setText(this.rateTypeTexts[0]);
		totalDaysLabel.setText(activeStrings.get(index++));
		todayLabel.setText(activeStrings.get(index++));
		totalVolumeLabel.setText(activeStrings.get(index++));
		for (int i = 0; i < dataUnits.length; i++) {
			dataUnits[i] = activeStrings.get(index++);
		}
		//copy
		for (int i = 0; i < dataUnits.length; i++) {
			consumedVolumeUnits[i] = dataUnits[i];
			remainedVolumeUnits[i] = dataUnits[i];
			currentSituationVolumeUnits[i] = dataUnits[i];
			normalSituationVolumeUnits[i] = dataUnits[i];
		}
		for (int i = 0; i < usedVolumeTexts.length; i++) {
			usedVolumeTexts[i] = activeStrings.get(index++);
		}
		internetCalculateButton.setText(monthCalculateButton.getText());
		for (int i = 0; i < volumeDifferenceTexts.length; i++) {
			volumeDifferenceTexts[i] = activeStrings.get(index++);
		}
		excessVolumeLabel.setText(volumeDifferenceTexts[0]);
		// Element 0 is the only entry read here. The rest are the data units shifted by one, so
		// element 1 is the first data unit, for example "Kilobyte [KB]".
		internetDayUnits[0] = activeStrings.get(index++);
		for (int i = 1; i < internetDayUnits.length; i++) {
			internetDayUnits[i] = dataUnits[i - 1];
		}
		remainedVolumeLabel.setText(usedVolumeTexts[1]);
		averageUsageLabel.setText(activeStrings.get(index++));
		currentSituationLabel.setText(activeStrings.get(index++));
		normalSituationLabel.setText(activeStrings.get(index++));
		
		//Loan
		loanCalculationTypeLabel.setText(calculationTypeLabel.getText());
		loanCalculationTypes[0] = this.rateTypeTexts[0];
		// Element 0 is the shared rate text, and the loop reads from element 1 on. With five
		// elements it takes indices 148 to 151, so element 1 is the loan amount text and element 4
		// the payment amount text used just below.
		for (int i = 1; i < loanCalculationTypes.length; i++) {
			loanCalculationTypes[i] = activeStrings.get(index++);
		}
		loanAmountLabel.setText(loanCalculationTypes[1]);
		paymentAmountLabel.setText(loanCalculationTypes[4]);
		numberOfYearsLabel.setText(activeStrings.get(index++));
		paymentsMadeLabel.setText(activeStrings.get(index++));
		loanInterestTypeLabel.setText(interestTypeLabel.getText());
		for (int i = 0; i < loanInterestTypes.length; i++) {
			loanInterestTypes[i] = interestTypes[i];
		}
		loanRateLabel.setText(this.rateTypeTexts[0]);
		// Element 0 copies compoundingTypes[0], "Number of compounding periods per year" in
		// English; only element 1, index 154, consumes an entry.
		paymentsPerYearTexts[0] = compoundingTypes[0];
		paymentsPerYearTexts[1] = activeStrings.get(index++);
		paymentsPerYearLabel.setText(paymentsPerYearTexts[0]);
		loanCalculateButton.setText(monthCalculateButton.getText());
		
		//Phone
		phoneRateLabel.setText(this.rateTypeTexts[0]);
		// The phone tab copies the internet tab's day and today labels, so those internet lines
		// must run before this block.
		phoneTotalDaysLabel.setText(totalDaysLabel.getText());
		phoneTodayLabel.setText(todayLabel.getText());
		totalTimeLabel.setText(activeStrings.get(index++));
		for (int i = 0; i < timeUnits.length; i++) {
			timeUnits[i] = activeStrings.get(index++);
		}
		//copy
		for (int i = 0; i < timeUnits.length; i++) {
			consumedTimeUnits[i] = timeUnits[i];
			remainedTimeUnits[i] = timeUnits[i];
			currentSituationTimeUnits[i] = timeUnits[i];
			normalSituationTimeUnits[i] = timeUnits[i];
		}
		for (int i = 0; i < usedTimeTexts.length; i++) {
			usedTimeTexts[i] = activeStrings.get(index++);
		}
		phoneCalculateButton.setText(monthCalculateButton.getText());
		for (int i = 0; i < timeDifferenceTexts.length; i++) {
			timeDifferenceTexts[i] = activeStrings.get(index++);
		}
		excessTimeLabel.setText(timeDifferenceTexts[0]);
		// As on the internet tab, element 0 comes from the table and element i copies timeUnits[i
		// - 1].
		phoneDayUnits[0] = activeStrings.get(index++);
		for (int i = 1; i < phoneDayUnits.length; i++) {
			phoneDayUnits[i] = timeUnits[i - 1];
		}
		remainedTimeLabel.setText(usedTimeTexts[1]);
		phoneAverageUsageLabel.setText(averageUsageLabel.getText());
		phoneCurrentSituationLabel.setText(currentSituationLabel.getText());
		phoneNormalSituationLabel.setText(normalSituationLabel.getText());
		
		//Tax
		taxAmountLabel.setText(this.bankAmountLabel.getText());
		taxRateTexts[0] = activeStrings.get(index++);
		taxRateTexts[1] = activeStrings.get(index++);
		taxNumberOfItemsLabel.setText(this.numberOfItemsLabel.getText());
		ownershipLabel.setText(activeStrings.get(index++));
		taxCalculateButton.setText(monthCalculateButton.getText());
		taxQuantityLabel.setText(activeStrings.get(index++));
		taxFinalValueLabel.setText(activeStrings.get(index++));
		
		//Operations
		operationTitle = activeStrings.get(index++);
		operationTypeLabel.setText(activeStrings.get(index++));
		depositOption.setText(activeStrings.get(index++));
		withdrawOption.setText(activeStrings.get(index++));
		operationNumberTexts[0] = activeStrings.get(index++);
		operationNumberTexts[1] = activeStrings.get(index++);
		quantityLabel.setText(activeStrings.get(index++));
		// detailPrefix reuses the quantity label's text instead of reading its own entry.
		detailPrefix = quantityLabel.getText();
		// These overwrite the copies of rateTypeTexts made in the Bank block, so both entries end
		// up holding "Commission (%)" and "Commission ($)".
		commissionTypeTexts[0] = activeStrings.get(index++);
		commissionTypeTexts[1] = activeStrings.get(index++);
		// operationDayLabel copies periodNames[0], the day text, so the Interest block must run
		// first.
		operationDayLabel.setText(periodNames[0]);
		dayAmountLabel.setText(activeStrings.get(index++));
		// A single space rather than a table entry; result labels have no text until a result is
		// shown.
		operationResultLabel.setText(" ");
		nextText = activeStrings.get(index++);
		withdrawErrorTitle = activeStrings.get(index++);
		withdrawErrorMessage = activeStrings.get(index++);
		// The exit button reuses the File menu's exit caption from index 3.
		operationsExitButton.setText(exitItem.getText());
		
		//Groups
		groupsTitle = activeStrings.get(index++);
		// groupNumberText and groupPersonsLabel reuse dividing-money labels set earlier, so the
		// Groups block reads only index 182.
		groupNumberText = groupNumberLabel.getText();
		groupPersonsLabel.setText(numberOfPersonsLabel.getText());
		groupResultLabel.setText(" ");
		// nextText was read in the operations block, so this line must come after it.
		groupNextButton.setText(nextText);
		groupsExitButton.setText(operationsExitButton.getText());
		
		//Database buttons
		databaseButton.setTooltip(new Tooltip(activeStrings.get(index++)));
		deleteFromDatabaseButton.setTooltip(new Tooltip(activeStrings.get(index++)));
		saveToDatabaseButton.setTooltip(new Tooltip(activeStrings.get(index++)));
		
		//Copy tooltips
		databaseButton2.setTooltip(new Tooltip(databaseButton.getTooltip().getText()));
		deleteFromDatabaseButton2.setTooltip(new Tooltip(deleteFromDatabaseButton.getTooltip().getText()));
		saveToDatabaseButton2.setTooltip(new Tooltip(saveToDatabaseButton.getTooltip().getText()));
		databaseButton3.setTooltip(new Tooltip(databaseButton.getTooltip().getText()));
		deleteFromDatabaseButton3.setTooltip(new Tooltip(deleteFromDatabaseButton.getTooltip().getText()));
		saveToDatabaseButton3.setTooltip(new Tooltip(saveToDatabaseButton.getTooltip().getText()));
		databaseButton4.setTooltip(new Tooltip(databaseButton.getTooltip().getText()));
		deleteFromDatabaseButton4.setTooltip(new Tooltip(deleteFromDatabaseButton.getTooltip().getText()));
		saveToDatabaseButton4.setTooltip(new Tooltip(saveToDatabaseButton.getTooltip().getText()));
		databaseButton5.setTooltip(new Tooltip(databaseButton.getTooltip().getText()));
		deleteFromDatabaseButton5.setTooltip(new Tooltip(deleteFromDatabaseButton.getTooltip().getText()));
		saveToDatabaseButton5.setTooltip(new Tooltip(saveToDatabaseButton.getTooltip().getText()));
		databaseButton6.setTooltip(new Tooltip(databaseButton.getTooltip().getText()));
		deleteFromDatabaseButton6.setTooltip(new Tooltip(deleteFromDatabaseButton.getTooltip().getText()));
		saveToDatabaseButton6.setTooltip(new Tooltip(saveToDatabaseButton.getTooltip().getText()));
		databaseButton7.setTooltip(new Tooltip(databaseButton.getTooltip().getText()));
		deleteFromDatabaseButton7.setTooltip(new Tooltip(deleteFromDatabaseButton.getTooltip().getText()));
		saveToDatabaseButton7.setTooltip(new Tooltip(saveToDatabaseButton.getTooltip().getText()));
		databaseButton8.setTooltip(new Tooltip(databaseButton.getTooltip().getText()));
		deleteFromDatabaseButton8.setTooltip(new Tooltip(deleteFromDatabaseButton.getTooltip().getText()));
		saveToDatabaseButton8.setTooltip(new Tooltip(saveToDatabaseButton.getTooltip().getText()));
		databaseButton9.setTooltip(new Tooltip(databaseButton.getTooltip().getText()));
		deleteFromDatabaseButton9.setTooltip(new Tooltip(deleteFromDatabaseButton.getTooltip().getText()));
		saveToDatabaseButton9.setTooltip(new Tooltip(saveToDatabaseButton.getTooltip().getText()));
		databaseButton10.setTooltip(new Tooltip(databaseButton.getTooltip().getText()));
		deleteFromDatabaseButton10.setTooltip(new Tooltip(deleteFromDatabaseButton.getTooltip().getText()));
		saveToDatabaseButton10.setTooltip(new Tooltip(saveToDatabaseButton.getTooltip().getText()));
		databaseButton11.setTooltip(new Tooltip(databaseButton.getTooltip().getText()));
		deleteFromDatabaseButton11.setTooltip(new Tooltip(deleteFromDatabaseButton.getTooltip().getText()));
		saveToDatabaseButton11.setTooltip(new Tooltip(saveToDatabaseButton.getTooltip().getText()));
		
		//Database messages
		errorTitle = activeStrings.get(index++);
		noItemSelectedMessage = activeStrings.get(index++);
		// Reads index 188 and discards it, so the next read lands on the delete confirmation.
		// Removing this call would shift every text from here on.
		activeStrings.get(index++); //Skipped here
		deleteConfirmMessage = activeStrings.get(index++);
		yesText = activeStrings.get(index++);
		noText = activeStrings.get(index++);
		resultErrorTitle = activeStrings.get(index++);
		resultErrorMessage = activeStrings.get(index++);
		// Discards index 194 in the same way, keeping the name prompt on index 195.
		activeStrings.get(index++); //Skipped here
		enterNameMessage = activeStrings.get(index++);
		emptyNameTitle = activeStrings.get(index++);
		emptyNameMessage = activeStrings.get(index++);
		
		//User Interface
		searchText = activeStrings.get(index++);
		editText = activeStrings.get(index++);
		deleteText = activeStrings.get(index++);
		saveText = activeStrings.get(index++);
		selectAllText = activeStrings.get(index++);
		mainPageText = activeStrings.get(index++);
		
		//Search window
		searchOnlyText = activeStrings.get(index++);
		caseSensitiveText = activeStrings.get(index++);
		okText = activeStrings.get(index++);
		cancelText = activeStrings.get(index++);
		enterNewNameMessage = activeStrings.get(index++);
		selectOneItemMessage = activeStrings.get(index++);
		
		//Save as
		activeStrings.get(index++); //Skipped here
		documentText = activeStrings.get(index++);
		htmlText = activeStrings.get(index++);
		spreadsheetText = activeStrings.get(index++);
		plainTextText = activeStrings.get(index++);
		
		//Settings
		officialLanguageText = activeStrings.get(index++);
		translatedLanguageText = activeStrings.get(index++);
		selectFileText = activeStrings.get(index++);
		outputContextText = activeStrings.get(index++);
		outputBackgroundText = activeStrings.get(index++);
		roundingTypeText = activeStrings.get(index++);
		// The fixed count of five matches the five rounding entries at indices 221 to 225.
		// roundingModes must have at least five elements.
		for (int i = 0; i < 5; i++) {
			roundingModes[i] = activeStrings.get(index++);
		}
		digitsAfterPointText = activeStrings.get(index++);
		digitGroupingText = activeStrings.get(index++);
		itemsPerPageText = activeStrings.get(index++);
		defaultText = activeStrings.get(index++);
		
		//Other messages
		localDiskErrorTitle = activeStrings.get(index++);
		localDiskErrorMessage = activeStrings.get(index++);
		inputErrorTitle = activeStrings.get(index++);
		inputErrorMessage = activeStrings.get(index++);
		pageNumberText = activeStrings.get(index++);
		
		//Font sizes
		for (int i = 0; i < fontSizeNames.length; i++) {
			fontSizeNames[i] = activeStrings.get(index++);
		}
		zoom100Item.setText(fontSizeNames[0]);
		zoom125Item.setText(fontSizeNames[1]);
		zoom150Item.setText(fontSizeNames[2]);
		zoom175Item.setText(fontSizeNames[3]);
		zoom200Item.setText(fontSizeNames[4]);
		zoom225Item.setText(fontSizeNames[5]);
		zoom250Item.setText(fontSizeNames[6]);
		
		//Colors
		for (int i = 0; i < colorLabels.length; i++) {
			colorLabels[i] = activeStrings.get(index++);
		}
		blackItem.setText(colorLabels[0]);
		blueItem.setText(colorLabels[1]);
		brownItem.setText(colorLabels[2]);
		greenItem.setText(colorLabels[3]);
		orangeItem.setText(colorLabels[4]);
		violetItem.setText(colorLabels[5]);
		whiteItem.setText(colorLabels[6]);
		
		//Update
		updateTitle = activeStrings.get(index++);
		// This read has no increment because it is the last one. index is 250 here, the final
		// entry.
		newVersionMessage = activeStrings.get(index);
	}
	
}
