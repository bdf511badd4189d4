<?xml version="1.0" encoding="UTF-8"?>
<!-- Wypis z rejestru gruntów: XML z WRGRaport (root/register-unit*) na XSL-FO. Tło (background-image)
     dopisuje serwer do pierwszego fo:region-body. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="/root">
    <fo:root font-family="DejaVuSans" font-size="9pt">
      <fo:layout-master-set>
        <fo:simple-page-master master-name="A4" page-width="210mm" page-height="297mm" margin="12mm 15mm">
          <fo:region-body margin-bottom="8mm" background-repeat="no-repeat"
              background-position-horizontal="center" background-position-vertical="center"/>
          <fo:region-after extent="6mm"/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="A4">
        <fo:static-content flow-name="xsl-region-after">
          <fo:block text-align="end" font-size="7pt">Strona <fo:page-number/></fo:block>
        </fo:static-content>
        <fo:flow flow-name="xsl-region-body">
          <xsl:apply-templates select="register-unit"/>
          <xsl:if test="not(register-unit)"><fo:block>Brak jednostek rejestrowych.</fo:block></xsl:if>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>

  <xsl:template match="register-unit">
    <fo:block>
      <xsl:if test="position() &gt; 1"><xsl:attribute name="break-before">page</xsl:attribute></xsl:if>
      <fo:block font-size="14pt" font-weight="bold" text-align="center">Wypis z rejestru gruntów</fo:block>
      <fo:block text-align="center" space-after="3mm">Jednostka rejestrowa nr <xsl:value-of select="header/register-unit/@value"/></fo:block>
      <xsl:apply-templates select="header"/>
      <fo:block font-weight="bold" space-before="3mm">Właściciele</fo:block>
      <xsl:for-each select="owners/owner"><fo:block margin-left="3mm"><xsl:apply-templates select="."/></fo:block></xsl:for-each>
      <xsl:if test="managers">
        <fo:block font-weight="bold" space-before="2mm">Władający</fo:block>
        <xsl:for-each select="managers/manager"><fo:block margin-left="3mm"><xsl:apply-templates select="."/></fo:block></xsl:for-each>
      </xsl:if>
      <fo:block font-weight="bold" space-before="3mm" space-after="1mm">Działki</fo:block>
      <xsl:apply-templates select="allotments-list"/>
      <fo:block font-size="7pt" space-before="3mm">Utworzono: <xsl:value-of select="@creation-time"/></fo:block>
    </fo:block>
  </xsl:template>

  <xsl:template match="header">
    <fo:block>Województwo: <xsl:value-of select="voivodship/@value"/>, powiat: <xsl:value-of select="poviat/@value"/>,
      jednostka ewidencyjna: <xsl:value-of select="evidence-unit/@value"/></fo:block>
    <xsl:if test="extend"><fo:block>Obręb: <xsl:value-of select="extend/@value"/></fo:block></xsl:if>
  </xsl:template>

  <xsl:template match="allotments-list">
    <xsl:variable name="sheets" select="@has-sheet-number = '1'"/>
    <fo:table table-layout="fixed" width="100%" border="0.5pt solid black" font-size="8pt">
      <xsl:if test="$sheets"><fo:table-column column-width="13mm"/></xsl:if>
      <fo:table-column column-width="16mm"/>
      <fo:table-column column-width="38mm"/>
      <fo:table-column column-width="16mm"/>
      <fo:table-column column-width="proportional-column-width(1)"/>
      <fo:table-column column-width="32mm"/>
      <fo:table-header font-weight="bold">
        <fo:table-row>
          <xsl:if test="$sheets"><xsl:call-template name="cell"><xsl:with-param name="text">Arkusz</xsl:with-param></xsl:call-template></xsl:if>
          <xsl:call-template name="cell"><xsl:with-param name="text">Nr działki</xsl:with-param></xsl:call-template>
          <xsl:call-template name="cell"><xsl:with-param name="text">Położenie</xsl:with-param></xsl:call-template>
          <xsl:call-template name="cell"><xsl:with-param name="text">Pow. [ha]</xsl:with-param></xsl:call-template>
          <xsl:call-template name="cell"><xsl:with-param name="text">Użytki i klasy</xsl:with-param></xsl:call-template>
          <xsl:call-template name="cell"><xsl:with-param name="text">KW / dokument</xsl:with-param></xsl:call-template>
        </fo:table-row>
      </fo:table-header>
      <fo:table-body>
        <xsl:for-each select="allotment">
          <fo:table-row>
            <xsl:if test="$sheets"><xsl:call-template name="cell"><xsl:with-param name="text" select="@sheet-number"/></xsl:call-template></xsl:if>
            <xsl:call-template name="cell"><xsl:with-param name="text" select="@number"/></xsl:call-template>
            <fo:table-cell padding="1pt" border="0.5pt solid black"><fo:block><xsl:apply-templates select="addres"/></fo:block></fo:table-cell>
            <xsl:call-template name="cell"><xsl:with-param name="text" select="@area"/></xsl:call-template>
            <fo:table-cell padding="1pt" border="0.5pt solid black">
              <xsl:for-each select="soil-class">
                <fo:block><xsl:value-of select="concat(@sign, '  ', @area, ' ha  ', @description)"/></fo:block>
              </xsl:for-each>
              <fo:block/>
            </fo:table-cell>
            <xsl:call-template name="cell"><xsl:with-param name="text" select="@document"/></xsl:call-template>
          </fo:table-row>
        </xsl:for-each>
        <fo:table-row>
          <fo:table-cell number-columns-spanned="{5 + number($sheets)}" padding="1pt" border="0.5pt solid black">
            <fo:block font-weight="bold">Razem: <xsl:value-of select="@area"/> ha (<xsl:value-of select="@area-word"/>)</fo:block>
          </fo:table-cell>
        </fo:table-row>
      </fo:table-body>
    </fo:table>
  </xsl:template>

  <xsl:template name="cell">
    <xsl:param name="text"/>
    <fo:table-cell padding="1pt" border="0.5pt solid black"><fo:block><xsl:value-of select="$text"/></fo:block></fo:table-cell>
  </xsl:template>

  <!-- właściciel / władający: udział, rodzaj władania i dane podmiotu -->
  <xsl:template match="owner | manager">
    <xsl:if test="@part">udział <xsl:value-of select="@part"/><xsl:if test="@kind-of"> (<xsl:value-of select="@kind-of"/>)</xsl:if>: </xsl:if>
    <xsl:apply-templates select="*"/>
  </xsl:template>

  <xsl:template match="others">pozostali współwłaściciele / współwładający</xsl:template>

  <xsl:template match="person">
    <xsl:value-of select="concat(@last-name, ' ', @first-name)"/>
    <xsl:if test="@father-name != '' or @mather-name != ''">, imiona rodziców: <xsl:value-of select="concat(@father-name, ', ', @mather-name)"/></xsl:if>
    <xsl:apply-templates select="addres"/>
  </xsl:template>

  <xsl:template match="intitution | group-owner">
    <xsl:value-of select="@name"/>, REGON: <xsl:value-of select="translate(@regon, '&#8213;', '&#8212;')"/>, NIP: <xsl:value-of select="translate(@nip, '&#8213;', '&#8212;')"/>
    <xsl:apply-templates select="addres"/>
    <xsl:for-each select="person | intitution | mariage"><fo:block margin-left="3mm"><xsl:apply-templates select="."/></fo:block></xsl:for-each>
  </xsl:template>

  <xsl:template match="mariage">małżeństwo: <xsl:for-each select="person"><xsl:if test="position() &gt; 1">; </xsl:if><xsl:apply-templates select="."/></xsl:for-each></xsl:template>

  <xsl:template match="addres">
    <xsl:if test="parent::person or parent::intitution or parent::group-owner">, adres: </xsl:if>
    <xsl:value-of select="@city"/>
    <xsl:if test="@street != ''">, <xsl:value-of select="@street"/></xsl:if>
    <xsl:value-of select="concat(' ', @haus-number)"/>
    <xsl:if test="@flat-number != ''"> m. <xsl:value-of select="@flat-number"/></xsl:if>
  </xsl:template>
</xsl:stylesheet>
