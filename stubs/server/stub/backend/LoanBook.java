// Stand-in backend's in-memory book: users, verification steps, loans and repayments (used by BackendServer).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.BackendServer.Refusal;
import static stub.backend.BackendServer.Reply;
import static stub.backend.BackendServer.map;
import static stub.backend.BackendServer.str;

class LoanBook {

    static final int NEW = 10000, VERIFYING = 11000, DISBURSING = 12000, REPAYING = 13000, OVERDUE = 14000;

    enum LoanState { APPLIED, APPROVED, DISBURSED, REPAID }

    static class CarrierCheck {
        final String company;
        final String phone;
        final int stage;
        final BackendServer.Sms sms;

        CarrierCheck(String company, String phone, int stage, BackendServer.Sms sms) {
            this.company = company;
            this.phone = phone;
            this.stage = stage;
            this.sms = sms;
        }
    }

    static class User {
        final String phone;
        String password;
        final String token;
        int isCard, iscontacts, iswork, isbank, yyshang;
        JsonObject basicInfo, contactInfo, workInfo, bankInfo;
        CarrierCheck carrier;
        final Map<String, String> stepTimes = new LinkedHashMap<>();
        final List<Loan> loans = new ArrayList<>();

        User(String phone, String password, String token) {
            this.phone = phone;
            this.password = password;
            this.token = token;
        }

        boolean verified() {
            return isCard == 1 && iscontacts == 1 && iswork == 1 && isbank == 1 && yyshang == 1;
        }

        Loan openLoan() {
            for (Loan loan : loans) {
                if (loan.state != LoanState.REPAID) {
                    return loan;
                }
            }
            return null;
        }
    }

    static class Loan {
        final long amount;
        final int term;
        final String contactTime;
        final String appliedOn;
        final long interest, serviceCharge;
        LoanState state = LoanState.APPLIED;
        LocalDate loanDate, dueDate;
        long paid;
        final List<String> vouchers = new ArrayList<>();

        Loan(long amount, int term, String contactTime, long interest, long serviceCharge) {
            this.amount = amount;
            this.term = term;
            this.contactTime = contactTime;
            this.interest = interest;
            this.serviceCharge = serviceCharge;
            this.appliedOn = BackendServer.today();
        }
    }

    static class Payment {
        final String ref;
        final User user;
        final Loan loan;
        final String payType;
        final long amount, fee;
        final LocalDateTime expiresAt;
        final String expireTime;
        boolean paid;

        Payment(String ref, User user, Loan loan, String payType, long amount, long fee, int validHours) {
            this.ref = ref;
            this.user = user;
            this.loan = loan;
            this.payType = payType;
            this.amount = amount;
            this.fee = fee;
            this.expiresAt = LocalDateTime.now().plusHours(validHours);
            this.expireTime = expiresAt.format(BackendServer.MINUTE);
        }
    }

    final Map<String, User> users = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, Payment> payments = new HashMap<>();
    private final BackendServer.Data data;
    private final JsonObject offer;
    private final SecureRandom random = new SecureRandom();

    LoanBook(BackendServer.Data data) {
        this.data = data;
        this.offer = data.offer;
    }

    User byPhone(String phone) {
        User user = users.get(phone);
        if (user == null) {
            throw new Refusal("No user with phone " + phone);
        }
        return user;
    }

    // ---- verification steps ----

    Object flags(User u) {
        return map("isCard", u.isCard, "iscontacts", u.iscontacts, "iswork", u.iswork, "isbank", u.isbank,
                "yyshang", u.yyshang);
    }

    private static void require(JsonObject req, String... keys) {
        for (String key : keys) {
            if (str(req, key).isEmpty()) {
                throw new Refusal("Please fill in " + key);
            }
        }
    }

    Object subBasicInfo(User u, JsonObject req) {
        require(req, "name", "idCard", "gender", "birthDate", "cardFrontUrl", "cardBackUrl", "selfUrl");
        u.basicInfo = req;
        u.isCard = 1;
        return new Reply("Basic information saved", map());
    }

    Object subContactInfo(User u, JsonObject req) {
        require(req, "relationshipOne", "nameOne", "phoneOne", "relationshipTwo", "nameTwo", "phoneTwo");
        u.contactInfo = req;
        u.iscontacts = 1;
        return new Reply("Contact information saved", map());
    }

    Object subWorkInfo(User u, JsonObject req) {
        require(req, "workName", "workTel", "address", "socialStatus", "position", "monthlyIncome", "time",
                "workingYears", "industry");
        u.workInfo = req;
        u.iswork = 1;
        return new Reply("Job information saved", map());
    }

    /** UpDataStep: the app reports how long the user spent on a step form (milliseconds); it completes nothing. */
    Object stepTime(User u, String stepType, String stepTime) {
        if (stepType.isEmpty()) {
            throw new Refusal("Missing stepType");
        }
        u.stepTimes.put(stepType, stepTime);
        return map();
    }

    /** getSubBankInfo (verification step) and getUploadBankInfo (later change): the sections the status marks required. */
    Object subBankInfo(User u, JsonObject req) {
        JsonObject status = offer.getAsJsonObject("bankStatus");
        if (required(status, "bank")) {
            require(req, "bankName", "userName", "cardId");
        }
        if (required(status, "wallet")) {
            require(req, "walletmethod", "walletnumber");
        }
        if (required(status, "other")) {
            require(req, "othermethod", "paypal");
        }
        JsonObject info = new JsonObject();
        info.addProperty("name", str(req, "userName"));
        info.addProperty("cardNo", str(req, "cardId"));
        info.addProperty("bankName", code("BANK", str(req, "bankName")));
        info.addProperty("walletmethod", code("WALLET_LIST", str(req, "walletmethod")));
        info.addProperty("walletnumber", str(req, "walletnumber"));
        info.addProperty("paypal", str(req, "paypal"));
        info.addProperty("othermethod", str(req, "othermethod"));
        u.bankInfo = info;
        u.isbank = 1;
        return new Reply("Payment information saved", map());
    }

    private static boolean required(JsonObject status, String section) {
        return status.get(section + "_show").getAsInt() == 1 && status.get(section + "_data").getAsInt() == 1;
    }

    /** The dictionary code for a value given as code, name or local name (the change screen sends back the names the query gave it). */
    private String code(String parentCode, String value) {
        for (JsonElement e : data.object("dictionaries.json").getAsJsonArray(parentCode)) {
            JsonObject item = e.getAsJsonObject();
            if (value.equals(str(item, "code")) || value.equals(str(item, "name")) || value.equals(str(item, "name_local"))) {
                return str(item, "code");
            }
        }
        return value;
    }

    private String localName(String parentCode, String code) {
        for (JsonElement e : data.object("dictionaries.json").getAsJsonArray(parentCode)) {
            if (code.equals(str(e.getAsJsonObject(), "code"))) {
                return str(e.getAsJsonObject(), "name_local");
            }
        }
        return code;
    }

    Object queryBankInfo(User u) {
        if (u.bankInfo == null) {
            throw new Refusal("No payment information yet");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : u.bankInfo.keySet()) {
            m.put(key, str(u.bankInfo, key));
        }
        m.put("bankName", localName("BANK", str(u.bankInfo, "bankName")));
        m.put("walletmethod", localName("WALLET_LIST", str(u.bankInfo, "walletmethod")));
        return m;
    }

    // ---- the loan offer ----

    private List<String> options(String key) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : offer.getAsJsonArray(key)) {
            list.add(e.getAsString());
        }
        return list;
    }

    private BigDecimal rate(String key) {
        return new BigDecimal(offer.get(key).getAsString());
    }

    private static long round(BigDecimal value) {
        return value.setScale(0, RoundingMode.HALF_UP).longValueExact();
    }

    long interest(long amount, int term) {
        return round(rate("dailyInterestRate").multiply(BigDecimal.valueOf(amount)).multiply(BigDecimal.valueOf(term)));
    }

    long serviceCharge(long amount) {
        return round(rate("serviceChargeRate").multiply(BigDecimal.valueOf(amount)));
    }

    Object loanInfo(String amount, String term) {
        List<String> amounts = options("amounts");
        List<String> terms = options("terms");
        String a = amount.isEmpty() ? amounts.get(0) : amount;
        String t = term.isEmpty() ? terms.get(0) : term;
        checkOption(amounts, a, "amount");
        checkOption(terms, t, "term");
        long applied = Long.parseLong(a);
        long service = serviceCharge(applied);
        return map("amounts", amounts, "terms", terms, "contactTimes", options("contactTimes"), "amount", a, "term", t,
                "appliedAmount", a, "interest", String.valueOf(interest(applied, Integer.parseInt(t))),
                "serviceCharge", String.valueOf(service), "arrivalAmount", String.valueOf(applied - service));
    }

    private static void checkOption(List<String> options, String value, String what) {
        if (!options.contains(value)) {
            throw new Refusal("This " + what + " is not offered: " + value);
        }
    }

    Object apply(User u, String amount, String term, String contactTime) {
        if (!u.verified()) {
            throw new Refusal("Please complete all verification steps first");
        }
        if (u.openLoan() != null) {
            throw new Refusal("You already have a loan in progress");
        }
        checkOption(options("amounts"), amount, "amount");
        checkOption(options("terms"), term, "term");
        checkOption(options("contactTimes"), contactTime, "contact time");
        long applied = Long.parseLong(amount);
        int days = Integer.parseInt(term);
        u.loans.add(0, new Loan(applied, days, contactTime, interest(applied, days), serviceCharge(applied)));
        return new Reply("Your application has been submitted", map());
    }

    // ---- loan state ----

    private static boolean overdue(Loan loan) {
        return loan.state == LoanState.DISBURSED && LocalDate.now().isAfter(loan.dueDate);
    }

    private static long overdueDays(Loan loan) {
        return overdue(loan) ? BackendServer.daysBetween(loan.dueDate, LocalDate.now()) : 0;
    }

    /** What the borrower owes now: principal + interest + overdue penalty - payments so far. */
    long outstanding(Loan loan) {
        if (loan.state != LoanState.DISBURSED) {
            return 0;
        }
        long penalty = round(rate("overdueDailyRate").multiply(BigDecimal.valueOf(loan.amount))
                .multiply(BigDecimal.valueOf(overdueDays(loan))));
        return Math.max(0, loan.amount + loan.interest + penalty - loan.paid);
    }

    static int homeStatus(Loan loan) {
        if (loan == null) {
            return NEW;
        }
        switch (loan.state) {
            case APPLIED: return VERIFYING;
            case APPROVED: return DISBURSING;
            case DISBURSED: return overdue(loan) ? OVERDUE : REPAYING;
            default: return NEW;
        }
    }

    Object homeInfo(User u) {
        Loan loan = u.openLoan();
        List<String> amounts = options("amounts");
        return map("status", homeStatus(loan), "stepStatus", u.verified() ? 2 : 1,
                "showMoney", amounts.get(amounts.size() - 1),
                "applyMoney", loan == null ? "" : String.valueOf(loan.amount),
                "repayMoney", loan == null ? "" : String.valueOf(loan.state == LoanState.DISBURSED
                        ? outstanding(loan) : loan.amount + loan.interest),
                "expireTime", loan == null || loan.dueDate == null ? "" : loan.dueDate.format(BackendServer.DAY),
                "overDay", loan == null ? "0" : String.valueOf(overdueDays(loan)));
    }

    Object history(User u) {
        List<Object> list = new ArrayList<>();
        for (Loan loan : u.loans) {
            String status;
            switch (homeStatus(loan)) {
                case VERIFYING: status = "Verifying"; break;
                case DISBURSING: status = "Disbursing"; break;
                case REPAYING: status = "Repaying"; break;
                case OVERDUE: status = "Overdue"; break;
                default: status = "Repaid"; break;
            }
            list.add(map("merchantName", offer.get("merchantName").getAsString(),
                    "time", loan.loanDate == null ? loan.appliedOn : loan.loanDate.format(BackendServer.DAY),
                    "money", String.valueOf(loan.amount), "status", status));
        }
        return list;
    }

    Object personalInfo(User u) {
        JsonObject basic = u.basicInfo == null ? new JsonObject() : u.basicInfo;
        JsonObject bank = u.bankInfo == null ? new JsonObject() : u.bankInfo;
        return map("name", str(basic, "name"), "phone", u.phone, "sex", str(basic, "gender"),
                "age", age(str(basic, "birthDate")), "cardNo", str(bank, "cardNo"),
                "bankName", localName("BANK", str(bank, "bankName")), "walletId", str(bank, "walletnumber"));
    }

    private static String age(String birthDate) {
        for (String pattern : new String[]{"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "yyyy/MM/dd"}) {
            try {
                LocalDate born = LocalDate.parse(birthDate, DateTimeFormatter.ofPattern(pattern));
                return String.valueOf(Period.between(born, LocalDate.now()).getYears());
            } catch (RuntimeException ignored) {
                // try the next form
            }
        }
        return "";
    }

    // ---- back office ----

    private static Loan openLoanIn(User u, LoanState expected, String action) {
        Loan loan = u.openLoan();
        if (loan == null || loan.state != expected) {
            throw new Refusal("Cannot " + action + ": the loan of " + u.phone + " is "
                    + (loan == null ? "absent" : loan.state.name()));
        }
        return loan;
    }

    Object approve(User u) {
        openLoanIn(u, LoanState.APPLIED, "approve").state = LoanState.APPROVED;
        return new Reply("Approved", map("status", DISBURSING));
    }

    Object disburse(User u) {
        Loan loan = openLoanIn(u, LoanState.APPROVED, "disburse");
        loan.state = LoanState.DISBURSED;
        loan.loanDate = LocalDate.now();
        loan.dueDate = loan.loanDate.plusDays(loan.term);
        return new Reply("Disbursed " + (loan.amount - loan.serviceCharge), map("status", homeStatus(loan),
                "dueDate", loan.dueDate.format(BackendServer.DAY)));
    }

    Object shiftDue(User u, String days) {
        Loan loan = openLoanIn(u, LoanState.DISBURSED, "move the due date");
        try {
            loan.dueDate = loan.dueDate.plusDays(Long.parseLong(days));
        } catch (NumberFormatException e) {
            throw new Refusal("days must be a whole number");
        }
        return new Reply("Due date moved", map("status", homeStatus(loan),
                "dueDate", loan.dueDate.format(BackendServer.DAY), "overDay", String.valueOf(overdueDays(loan))));
    }

    Object repaidInFull(User u) {
        Loan loan = openLoanIn(u, LoanState.DISBURSED, "mark repaid");
        credit(loan, outstanding(loan));
        return new Reply("Repaid", map("status", homeStatus(u.openLoan())));
    }

    private void credit(Loan loan, long amount) {
        long owed = outstanding(loan);
        loan.paid += amount;
        if (amount >= owed) {
            loan.state = LoanState.REPAID;
        }
    }

    // ---- repayment ----

    Object repaymentInfo(User u) {
        Loan loan = u.openLoan();
        int status = homeStatus(loan);
        return map("status", status, "repayMoney", loan == null ? "0" : String.valueOf(outstanding(loan)),
                "paymobRate", offer.get("paymobRate").getAsString(),
                "fawryCharges", offer.get("fawryCharges").getAsString(),
                "kioskCharges", offer.get("kioskCharges").getAsString(),
                "walletCharges", offer.get("walletCharges").getAsString(),
                "offlineBankList", offer.get("offlineBankList"), "offlineWalletList", offer.get("offlineWalletList"));
    }

    /** fawry/kiosk: a payment code for the whole debt plus the channel charge; paymob: a payment page for part or all of it. */
    Object repaymentRequest(User u, String payType, String amount, String baseUrl) {
        Loan loan = u.openLoan();
        if (loan == null || loan.state != LoanState.DISBURSED) {
            throw new Refusal("There is nothing to repay");
        }
        long owed = outstanding(loan);
        int hours = offer.get("codeValidHours").getAsInt();
        Payment payment;
        if ("fawry".equals(payType) || "kiosk".equals(payType)) {
            long fee = Long.parseLong(offer.get("fawry".equals(payType) ? "fawryCharges" : "kioskCharges").getAsString());
            payment = new Payment(digits("fawry".equals(payType) ? 9 : 10), u, loan, payType, owed, fee, hours);
        } else if ("paymob".equals(payType)) {
            long pay;
            try {
                pay = new BigDecimal(amount.isEmpty() ? String.valueOf(owed) : amount).setScale(0, RoundingMode.HALF_UP).longValueExact();
            } catch (RuntimeException e) {
                throw new Refusal("Invalid amount");
            }
            if (pay <= 1 || pay > owed) {
                throw new Refusal("The amount must be more than 1 and at most " + owed);
            }
            long fee = round(rate("paymobRate").multiply(BigDecimal.valueOf(pay)));
            payment = new Payment("PM" + digits(10), u, loan, payType, pay, fee, hours);
        } else {
            throw new Refusal("Unknown payment channel " + payType);
        }
        payments.put(payment.ref, payment);
        String refNumber = "paymob".equals(payType) ? baseUrl + "/pay/" + payment.ref : payment.ref;
        return map("refNumber", refNumber, "payType", payType, "amount", String.valueOf(payment.amount + payment.fee),
                "expireTime", payment.expireTime);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10));
        }
        return payments.containsKey(sb.toString()) ? digits(n) : sb.toString();
    }

    /** The payment network reports that a reference was paid (the paymob page's confirm, or /admin/pay). */
    Object pay(String ref) {
        Payment payment = payments.get(ref);
        if (payment == null) {
            throw new Refusal("Unknown payment reference " + ref);
        }
        if (payment.paid) {
            throw new Refusal("This reference has already been paid");
        }
        if (LocalDateTime.now().isAfter(payment.expiresAt)) {
            throw new Refusal("This reference has expired");
        }
        if (payment.loan.state != LoanState.DISBURSED) {
            throw new Refusal("The loan is no longer open");
        }
        payment.paid = true;
        credit(payment.loan, payment.amount);
        return new Reply("Paid", map("status", homeStatus(payment.user.openLoan()),
                "repayMoney", String.valueOf(outstanding(payment.loan))));
    }

    void addVoucher(User u, String url) {
        Loan loan = u.openLoan();
        if (loan == null || loan.state != LoanState.DISBURSED) {
            throw new Refusal("There is nothing to repay");
        }
        loan.vouchers.add(url);
        System.out.println("[backend] voucher from " + u.phone + ": " + url);
    }
}
