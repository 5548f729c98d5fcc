// Part of the stand-in for the app's backend servers: generated placeholder files (images, barcodes, ticket PDFs).
package backend;

import backend.Data.Journey;
import backend.Data.Order;
import backend.Data.Passenger;
import backend.Data.Segment;
import backend.Data.Ticket;
import backend.Http.Request;
import backend.Timetable.Leg;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

final class Files {
    private final Data data;
    private final Orders orders;
    private final Timetable timetable;

    Files(Data data, Orders orders, Timetable timetable) {
        this.data = data;
        this.orders = orders;
        this.timetable = timetable;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A square two-dimensional code look-alike (not decodable) drawn from the text's hash: a placeholder. */
    static byte[] matrixPng(String text, int scale) {
        int n = 25;
        int quiet = 2;
        byte[] bits = sha256(text);
        BufferedImage img = new BufferedImage((n + 2 * quiet) * scale, (n + 2 * quiet) * scale, BufferedImage.TYPE_BYTE_BINARY);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                boolean finder = (x < 7 && y < 7) || (x >= n - 7 && y < 7) || (x < 7 && y >= n - 7);
                boolean dark;
                if (finder) {
                    int fx = x >= n - 7 ? x - (n - 7) : x;
                    int fy = y >= n - 7 ? y - (n - 7) : y;
                    int ring = Math.min(Math.min(fx, fy), Math.min(6 - fx, 6 - fy));
                    dark = ring != 1;
                } else {
                    int i = (y * n + x) % (bits.length * 8);
                    dark = ((bits[i / 8] >> (i % 8)) & 1) == 1;
                }
                if (dark) {
                    g.fillRect((x + quiet) * scale, (y + quiet) * scale, scale, scale);
                }
            }
        }
        g.dispose();
        return png(img);
    }

    /** GET /files/images/{size}/{name}: a plain picture of the given size (e.g. 750x420) coloured after its name. */
    Object image(Request r) {
        String[] size = r.param("size").split("x");
        int w;
        int h;
        try {
            w = Integer.parseInt(size[0]);
            h = Integer.parseInt(size[1]);
        } catch (RuntimeException e) {
            throw Http.error(400, "errors.parameter", "Size must be like 640x360");
        }
        if (w < 1 || h < 1 || w > 2000 || h > 2000) {
            throw Http.error(400, "errors.parameter", "Size out of range");
        }
        byte[] hash = sha256(r.param("name"));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color base = new Color(hash[0] & 0xFF, hash[1] & 0xFF, hash[2] & 0xFF);
        g.setColor(base);
        g.fillRect(0, 0, w, h);
        g.setColor(base.brighter());
        g.fillRect(0, h * 2 / 3, w, h / 3);
        g.dispose();
        return pngReply(png(img));
    }

    private static Http.Reply pngReply(byte[] bytes) {
        return new Http.Reply(200, "image/png", bytes).header("Cache-Control", "max-age=3600");
    }

    private Ticket ticket(Request r, String extension) {
        Order o = data.order(r.param("orderId"));
        String file = r.param("file");
        if (!file.endsWith(extension)) {
            throw Http.error(404, "errors.notfound", "No such file");
        }
        Ticket t = Orders.ticketByTcn(o, file.substring(0, file.length() - extension.length()));
        if (t == null) {
            throw Http.error(404, "errors.cb2d.tcnNotFound", "E-ticket barcode is not available for this journey.");
        }
        return t;
    }

    /** GET /files/barcodes/{orderId}/{tcn}.png */
    Object barcode(Request r) {
        Ticket t = ticket(r, ".png");
        Order o = data.order(r.param("orderId"));
        return pngReply(matrixPng(o.pnr + ";" + t.tcn + ";" + t.passengerId + ";" + String.join(",", t.segmentIds), 8));
    }

    /** GET /files/tickets/{orderId}/{tcn}.pdf : a one-page ticket summary. */
    Object pdf(Request r) {
        Ticket t = ticket(r, ".pdf");
        Order o = data.order(r.param("orderId"));
        List<String> lines = new ArrayList<>();
        lines.add("Veldenix - billet " + t.tcn);
        lines.add("Dossier " + o.pnr + " (commande " + o.id + ")");
        for (Passenger p : o.passengers) {
            if (p.id.equals(t.passengerId)) {
                lines.add("Passager : " + p.lastname + " " + p.firstname);
            }
        }
        for (Journey j : o.journeys) {
            for (Segment s : j.segments) {
                if (t.segmentIds.contains(s.id)) {
                    Leg leg = orders.leg(s);
                    lines.add("Train " + s.train + " - " + timetable.label(s.from) + " " + Data.format(leg.departure())
                            + " -> " + timetable.label(s.to) + " " + Data.format(leg.arrival())
                            + " - classe " + s.travelClass + (s.cancelled ? " - ANNULE" : ""));
                }
            }
        }
        return new Http.Reply(200, "application/pdf", pdfOf(lines));
    }

    /** A minimal PDF: one A4 page of Helvetica text lines. */
    static byte[] pdfOf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        text.append("ET");
        byte[] content = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            null,
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n");
            if (objects[i] == null) {
                write(out, "<< /Length " + content.length + " >>\nstream\n");
                out.writeBytes(content);
                write(out, "\nendstream");
            } else {
                write(out, objects[i]);
            }
            write(out, "\nendobj\n");
        }
        int xref = out.size();
        write(out, "xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) {
            write(out, String.format("%010d 00000 n \n", off));
        }
        write(out, "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
